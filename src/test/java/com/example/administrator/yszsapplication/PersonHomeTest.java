package com.example.administrator.yszsapplication;

import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.yszsapplication.activity.ChoiceShopActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PersonHomeTest extends BackendTest {

    @Test
    public void personsShopsListedAndOnePickedOpensItsHome() throws Exception {
        Map<String, Object> user = signIn("13800000011");
        user.put("authenStatus", 20);
        shop(user, "老王水果店");
        Map<String, Object> second = shop(user, "老王蔬菜店");

        PersonMainActivity home = open(PersonMainActivity.class);
        click(home, R.id.img_protruding);
        ChoiceShopActivity choice = next(home, ChoiceShopActivity.class);
        ListView list = choice.findViewById(R.id.lv_stop);
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        MainActivity main = next(choice, MainActivity.class);
        assertEquals(second.get("id"), main.getIntent().getStringExtra("id"));
        assertEquals("老王蔬菜店", ((TextView) main.findViewById(R.id.tv_store_name)).getText().toString());
    }
}
