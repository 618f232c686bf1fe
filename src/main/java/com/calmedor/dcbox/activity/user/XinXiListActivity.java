/*
 * Shows one of two message lists in a single ListView, chosen by the intent's int extra "type".
 * Type 0, also the default, requests user messages through UsPresenter; any other value requests
 * system messages through PubPresenter. Both requests ask for page 1 with 50 items. initData
 * creates the matching backing list and adapter before the reply arrives, and onSuccess refills
 * that same list and notifies the adapter. Progress shown in initData is hidden in onHttpFinish.
 */
package com.calmedor.dcbox.activity.user;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeeadapter.XiTongMessageAdapter;
import com.calmedor.dcbox.mirupeeadapter.YongHuMessageAdapter;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mode.SystemMessageList;
import com.calmedor.dcbox.mode.UserMessageList;
import com.calmedor.dcbox.mvp.presenter.PubPresenter;
import com.calmedor.dcbox.mvp.presenter.UsPresenter;

import java.util.ArrayList;
import java.util.List;

public class XinXiListActivity extends baseTitleActivity implements View.OnClickListener {

    @BindView(R.id.list)
    ListView listView;
    /**
     * Selects which list, adapter and presenter are used; only one of each pair below is ever
     * created.
     */
    private int type;
    YongHuMessageAdapter userMessageAdapter;
    XiTongMessageAdapter systemMessageAdapter;

    List<UserMessageList.UserMessage> userMessages;
    List<SystemMessageList.SystemMessage> systemMessages;

    @Override
    protected int getLayoutId() {
        return R.layout.act_listview;
    }

    /**
     * Finds the running process entry whose pid equals the current process id and returns its
     * name. Returns an empty string when no entry matches.
     */
    public static String getAppProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        showProgress();
        if (type == 0) {//get user message
            // The tag passed here must match the case label in onSuccess, or the reply is ignored.
            getPresenter(UsPresenter.class).getUserMessageList("action_get_user_message", 1, 50);

            // The adapter is given this list instance, so later updates must change its contents
            // rather than replace the field.
            userMessages = new ArrayList<>();
            userMessageAdapter = new YongHuMessageAdapter(activity, userMessages);
            listView.setAdapter(userMessageAdapter);

        } else {//get system message
            getPresenter(PubPresenter.class).getSystemMessageList("action_get_system_message", 1, 50);

            systemMessages = new ArrayList<>();
            systemMessageAdapter = new XiTongMessageAdapter(activity, systemMessages);
            listView.setAdapter(systemMessageAdapter);
        }


    }


    @Override
    protected void initView() {
        // The title is chosen from type, which initData assigns. If initView runs first, type is
        // still 0 and the user-message title is shown.
        if (type == 0) {//get user message
            setTitleText(R.string.billing_message);
        } else {//get system message
            setTitleText(R.string.announcement_message);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onError(String tag, String msg) {
        super.onError(tag, msg);
    }

    @Override
    public void onHttpFinish(String tag) {
        hideProgress();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onSuccess(String tag, Object obj) {
        switch (tag) {
            case "action_get_user_message": {
                List<UserMessageList.UserMessage> list = ((UserMessageList) obj).getUserMessageList();
                // Logs the number of items received, or 0 when the list is null.
                Log.d("----", (list == null ? 0 : list.size()) + "");
                // The list is replaced only when isCorrect accepts it; otherwise the previous
                // contents stay on screen.
                if (isCorrect(list)) {
                    // Clearing and refilling, rather than assigning a new list, keeps the adapter
                    // pointed at the same data, so notifyDataSetChanged redraws the new items.
                    userMessages.clear();
                    userMessages.addAll(list);
                    userMessageAdapter.notifyDataSetChanged();
                }
            }
            break;
            case "action_get_system_message": {
                // System messages arrive from getPageList, unlike user messages, and are handled
                // the same way.
                List<SystemMessageList.SystemMessage> list = ((SystemMessageList) obj).getPageList();
                if (isCorrect(list)) {
                    systemMessages.clear();
                    systemMessages.addAll(list);
                    systemMessageAdapter.notifyDataSetChanged();

                }
            }
            break;
        }


    }

}
