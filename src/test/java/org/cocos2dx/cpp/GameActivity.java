package org.cocos2dx.cpp;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** AppActivity as the game runs it, keeping each result the plugins send to the game ("code msg"). */
public class GameActivity extends AppActivity {
    public final List<String> results = new ArrayList<>();

    public static GameActivity launch() {
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    @Override
    public void onCallBack(int resultCode, String msg) {
        super.onCallBack(resultCode, msg);
        results.add(resultCode + " " + msg);
    }
}
