/*
 * Walks the person's own screens reached from the "Me" tab of the home. These cover personal data
 * (nickname, sex, head picture and permanent address), real-name authentication in its several
 * steps, settings with the version and sign-out, and account cancellation. Each test signs in a
 * fresh phone number and drives the screens through taps, typed text and results handed back by
 * hand. It then checks both what the screens show and what the test backend recorded on the user
 * row. Picture choices are answered by a helper instead of a real picker.
 */
package com.example.administrator.yszsapplication;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yszsapplication.activity.AddlistActivity;
import com.example.administrator.yszsapplication.activity.CancellationAccountActivity;
import com.example.administrator.yszsapplication.activity.LoginActivity;
import com.example.administrator.yszsapplication.activity.PermanentAddressActivity;
import com.example.administrator.yszsapplication.activity.PersonalDataActivity;
import com.example.administrator.yszsapplication.activity.RealNameAuthActivity;
import com.example.administrator.yszsapplication.activity.RealNameAuthNextActivity;
import com.example.administrator.yszsapplication.activity.RealNameAuthOneActivity;
import com.example.administrator.yszsapplication.activity.SetUpActivity;
import com.example.administrator.yszsapplication.activity.VersionInformationActivity;
import com.example.administrator.yszsapplication.fragment.MeFragment;
import com.example.administrator.yszsapplication.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Persons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonTest extends BackendTest {

    /** The person's home on its "Me" tab. */
    private MeFragment me() throws InterruptedException {
        PersonMainActivity home = open(PersonMainActivity.class);
        // rb_mine is tapped first so that the MeFragment is attached when the fragments are
        // searched.
        click(home, R.id.rb_mine);
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment) {
                return (MeFragment) fragment;
            }
        }
        throw new AssertionError("no MeFragment");
    }

    private <T extends Activity> T fromMe(MeFragment me, int row, Class<T> type) throws InterruptedException {
        // row is a view id inside the fragment; the new screen is taken from the fragment's
        // activity, which is what started it.
        click(me.getView().findViewById(row));
        return next(me.getActivity(), type);
    }

    /** Answers the picture picker that the screen started last with a picture file. */
    private static void pick(Activity activity, String name) throws Exception {
        // getNextStartedActivity removes the intent it returns, so this loop empties the queue of
        // started screens before the picker is answered.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the picker (and what earlier screens started) is answered here, not opened
        }
        answerPicker(activity, name);
    }

    private static void clickItem(Activity activity, int list, int position) throws InterruptedException {
        ListView view = activity.findViewById(list);
        // The rows are built and tapped by position, and idle lets the tap's queued work run, such
        // as the next level of the address list loading.
        shadowOf(view).populateItems();
        shadowOf(view).performItemClick(position);
        idle();
    }

    @Test
    public void changeNicknameSexAndHeadThenSeeThemAgain() throws Exception {
        Map<String, Object> user = signIn("13900000001");
        PersonalDataActivity data = fromMe(me(), R.id.rl_personal_data, PersonalDataActivity.class);

        click(data, R.id.rl_nick_name);
        Dialog nickName = ShadowDialog.getLatestDialog();
        ((TextView) nickName.findViewById(R.id.ed_nick_name)).setText("小王");
        // The nickname typed in the dialog is saved by the tap on tv_dialog_cancel, as the
        // assertion on nickName below shows.
        click(nickName.findViewById(R.id.tv_dialog_cancel));
        click(data, R.id.rl_sex);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_dialog_male));
        click(data, R.id.rl_head);
        pick(data, "head.jpg");

        assertEquals("小王", user.get("nickName"));
        assertEquals(1, user.get("userSex"));
        // The head picture is stored as a backend file whose key the user row keeps under
        // userLogo.
        assertTrue(backend.files.containsKey(user.get("userLogo")));

        // signed in elsewhere: the home reads the person's data from the server again
        SharedPreferencesUtils.setParam(context(), "NICKNAME", "");
        // With the cached nickname and sex blanked, the values shown below can only come from the
        // backend.
        SharedPreferencesUtils.setParam(context(), "USERSEX", 0);
        PersonMainActivity home = open(PersonMainActivity.class);
        click(home, R.id.img_protruding);
        MeFragment me = me();
        assertEquals("小王", ((TextView) me.getView().findViewById(R.id.tv_personal_data)).getText().toString());
        PersonalDataActivity again = fromMe(me, R.id.rl_personal_data, PersonalDataActivity.class);
        assertEquals("小王", text(again, R.id.tv_nick_name));
        // userSex 1 is shown as "男", the choice tapped above.
        assertEquals("男", text(again, R.id.tv_sex));
    }

    @Test
    public void pickPermanentAddress() throws Exception {
        Map<String, Object> user = signIn("13900000002");
        PersonalDataActivity data = fromMe(me(), R.id.rl_personal_data, PersonalDataActivity.class);
        click(data, R.id.rl_common_address);
        PermanentAddressActivity address = next(data, PermanentAddressActivity.class);
        click(address, R.id.rl_address);
        AddlistActivity list = next(address, AddlistActivity.class);
        clickItem(list, R.id.lv_address_list, 18);  // 广东省
        clickItem(list, R.id.lv_address_list, 2);   // 深圳市
        clickItem(list, R.id.lv_address_list, 2);   // 南山区
        // Picking the third level finishes the address list; its result is handed back by hand,
        // since Robolectric does not deliver results between screens on its own.
        assertTrue(list.isFinishing());
        shadowOf(address).receiveResult(shadowOf(address).getNextStartedActivityForResult().intent, 2, shadowOf(list).getResultIntent());
        assertEquals("广东省-深圳市-南山区", text(address, R.id.tv_address));

        // An empty detail address is refused with a toast and the screen stays open; only with
        // text does it finish.
        type(address, R.id.ed_cdzm, "");
        click(address, R.id.iv_right_two);
        assertEquals("请填写详细地址", toast());
        type(address, R.id.ed_cdzm, "科技园一路1号");
        click(address, R.id.iv_right_two);
        assertTrue(address.isFinishing());
        shadowOf(data).receiveResult(shadowOf(data).getNextStartedActivityForResult().intent, 2, shadowOf(address).getResultIntent());
        // idle lets the personal data screen finish saving the address before the user row is
        // read.
        idle();

        assertEquals("广东省-深圳市-南山区", text(data, R.id.tv_common_address));
        // The backend keeps the picked area's code and the detail line apart from the displayed
        // text.
        assertEquals("440305", user.get("areaCode"));
        assertEquals("科技园一路1号", user.get("address"));
    }

    @Test
    public void realNameAuthenticationWithNameNumberAndPictures() throws Exception {
        Map<String, Object> user = signIn("13900000003");
        SetUpActivity setUp = fromMe(me(), R.id.ll_set_up, SetUpActivity.class);
        // Before any request, the settings row shows "去认证"; it follows the review state, as
        // checked at the end.
        assertEquals("去认证", text(setUp, R.id.tv_name));
        click(setUp, R.id.rl_name);
        RealNameAuthActivity auth = next(setUp, RealNameAuthActivity.class);

        type(auth, R.id.ed_Number, "110101199001011234");
        click(auth, R.id.iv_ID_cord_one);
        pick(auth, "front.jpg");
        click(auth, R.id.iv_ID_cord_two);
        pick(auth, "back.jpg");
        // The number and both card pictures are given but the name is empty, so the next step is
        // refused and nothing starts.
        click(auth, R.id.btn_next);
        assertEquals("请输入姓名", toast());
        assertNull(shadowOf(auth).getNextStartedActivity());

        type(auth, R.id.ed_name, "王小明");
        click(auth, R.id.btn_next);
        RealNameAuthNextActivity hand = next(auth, RealNameAuthNextActivity.class);
        click(hand, R.id.iv_ID_cord_three);
        pick(hand, "hand.jpg");
        click(hand, R.id.tv_auth);
        assertEquals("实名认证上传成功，请等待审核", toast());
        // After the success toast, the flow ends on the person's home.
        next(hand, PersonMainActivity.class);

        assertEquals("王小明", user.get("trueName"));
        assertEquals("110101199001011234", user.get("userIdcard"));
        assertEquals("审核中", text(open(SetUpActivity.class), R.id.tv_name));
        // The backend approves the review; settings is opened anew each time, so it shows the new
        // state.
        Persons.reviewRealName(backend, "13900000003", true);
        assertEquals("已实名", text(open(SetUpActivity.class), R.id.tv_name));
    }

    @Test
    public void refusedRealNameShowsAsFailedAndOpensTheUploadAgain() throws Exception {
        signIn("13900000010").put("authenStatus", 40);
        // authenStatus 40 is set first and the backend then refuses the review, so the row must
        // read "认证失败" and still lead to the upload.
        Persons.reviewRealName(backend, "13900000010", false);
        SetUpActivity setUp = open(SetUpActivity.class);
        assertEquals("认证失败", text(setUp, R.id.tv_name));
        click(setUp, R.id.rl_name);
        next(setUp, RealNameAuthActivity.class);
    }

    @Test
    public void realNameAuthOneGoesOnToTheCardPicturesWithItsEntries() throws Exception {
        // A different user already holds this ID number with authenStatus 20, which is why the
        // second attempt below is refused.
        backend.addUser("13900000009", "abc123").putAll(Map.of("authenStatus", 20, "userIdcard", "110101199001019999"));
        signIn("13900000004");
        RealNameAuthOneActivity one = open(RealNameAuthOneActivity.class);
        type(one, R.id.ed_name, "李四");
        click(one, R.id.bt_start_vorcher);
        assertEquals("姓名,身份证号不能为空", toast());
        type(one, R.id.ed_Number, "110101199001019999");
        click(one, R.id.bt_start_vorcher);
        assertEquals("该身份证号已被认证", toast());
        // Neither refusal starts the next screen.
        assertNull(shadowOf(one).getNextStartedActivity());

        type(one, R.id.ed_Number, "110101199001015678");
        click(one, R.id.bt_start_vorcher);
        // The name and number typed here are carried into RealNameAuthActivity's fields.
        RealNameAuthActivity two = next(one, RealNameAuthActivity.class);
        assertEquals("李四", text(two, R.id.ed_name));
        assertEquals("110101199001015678", text(two, R.id.ed_Number));
    }

    @Test
    public void settingsShowPhoneAndVersionAndSignOut() throws Exception {
        // The phone number is put into the "telephone" preference before signing in, so the
        // settings screen has it to show.
        SharedPreferencesUtils.setParam(context(), "telephone", "13900000005");
        signIn("13900000005");
        SetUpActivity setUp = fromMe(me(), R.id.ll_set_up, SetUpActivity.class);
        assertEquals("13900000005", text(setUp, R.id.tv_set_phone_number));
        click(setUp, R.id.rl_version_information);
        VersionInformationActivity version = next(setUp, VersionInformationActivity.class);
        assertEquals("1.0", text(version, R.id.tv_version_information));

        click(setUp, R.id.bt_exit_logon);
        next(setUp, LoginActivity.class);
        // Because getParam is given true as its default, false can only come from sign-out writing
        // LOGINSTATE.
        assertEquals(false, SharedPreferencesUtils.getParam(context(), "LOGINSTATE", true));
    }

    @Test
    public void cancelledAccountCanNoLongerSignIn() throws Exception {
        signIn("13900000006");
        SetUpActivity setUp = fromMe(me(), R.id.ll_set_up, SetUpActivity.class);
        click(setUp, R.id.rl_cancellation_account);
        CancellationAccountActivity cancel = next(setUp, CancellationAccountActivity.class);
        // An empty password gets a toast at once; with a password, a confirm dialog comes before
        // the check.
        click(cancel, R.id.commodity_next_step);
        assertEquals("请输入密码", toast());

        type(cancel, R.id.ed_password, "wrong1");
        click(cancel, R.id.commodity_next_step);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm));
        assertEquals("密码错误", toast());
        type(cancel, R.id.ed_password, "abc123");
        click(cancel, R.id.commodity_next_step);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm));
        next(cancel, LoginActivity.class);
        // The default "x" means that an empty string proves the stored token was cleared, not
        // merely absent.
        assertEquals("", SharedPreferencesUtils.getParam(context(), "TOKEN", "x"));

        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.ed_login_phone, "13900000006");
        type(login, R.id.ed_login_pwd, "abc123");
        click(login, R.id.bt_login);
        // Signing in again with the correct password now fails, so the account is gone on the
        // backend.
        assertEquals("用户名或密码错误", toast());
    }
}
