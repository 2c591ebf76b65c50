/*
 * Part of the backend stand-in (see Backend): the shared endpoints — picture uploads
 * (common/file/appUploadBase64 with base64Data, common/file/upload with a multipart file) and the
 * code dictionaries (setting/code/applist?dataType=..., narrowed by codePid and by searchNameInspect, a
 * part of the name). Uploaded pictures are kept in memory and
 * answered with their fileName; each dictionary is the table "dict:" + dataType, which the areas
 * fill with their codes.
 */
package backend;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class Files {

    private Files() {
    }

    static void register(final Backend backend) {
        backend.signedIn("common/file/appUploadBase64", call -> {
            byte[] bytes = Base64.getMimeDecoder().decode(call.param("base64Data"));
            return uploaded(backend, bytes);
        });
        backend.signedIn("common/file/upload", call -> uploaded(backend, call.file("file")));
        backend.signedIn("setting/code/applist", call -> {
            List<Map<String, Object>> codes = new ArrayList<>();
            for (Map<String, Object> code : backend.table("dict:" + call.param("dataType"))) {
                if ((call.param("codePid").isEmpty() || call.param("codePid").equals(String.valueOf(code.get("codePid"))))
                        && String.valueOf(code.get("codeName")).contains(call.param("searchNameInspect"))) {
                    codes.add(code);
                }
            }
            return Backend.ok(codes);
        });
    }

    private static Map<String, Object> uploaded(Backend backend, byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return Backend.fail(1, "上传失败");
        }
        String fileName = "upload/" + backend.newId() + ".jpg";
        backend.files.put(fileName, bytes);
        Map<String, Object> answer = Backend.ok(null);
        answer.put("fileName", fileName);
        return answer;
    }
}
