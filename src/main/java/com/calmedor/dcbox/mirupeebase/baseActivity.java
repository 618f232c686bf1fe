/*
 * Base activity for the app's screens. onCreate sets up the window and layout, binds ButterKnife,
 * registers the activity with the application, creates the PresenterHolder and Session, and then
 * runs the subclass init methods. Each lifecycle callback pushes an ActivityEvent into one
 * BehaviorSubject. bindToLifecycle, bindUntilEvent and lifecycle() hand that subject to
 * RxLifecycle, so Rx streams end at the matching event. onDestroy undoes this setup in a fixed
 * order. The popup helpers dim the window to 0.4 alpha while a BSWindow or TipWindow shows and
 * restore it on dismiss; hideProgress closes the loading dialog through a main-thread Handler.
 */
package com.calmedor.dcbox.mirupeebase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.calmedor.dcbox.MyApplication;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.mirupeeadapter.MyViewHolder;
import com.calmedor.dcbox.mirupeehelper.PresenterHolder;
import com.calmedor.dcbox.mirupeeutil.fragmentLauncher;
import com.calmedor.dcbox.mirupeeutil.toastUtils;
import com.calmedor.dcbox.mirupeeview.LoadingDialog;
import com.calmedor.dcbox.mirupeeview.popupwindow.BSWindow;
import com.calmedor.dcbox.mirupeeview.popupwindow.TipWindow;
import com.calmedor.dcbox.mode.SelectItem;
import com.calmedor.dcbox.mvp.BasePresenter;
import com.calmedor.dcbox.mvp.BaseView;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 此Activity是提供给其它Activity继承的基类
 * 在{@link baseActivity#onCreate(Bundle)}中完成透明状态栏、布局绑定、{@link ButterKnife}绑定、
 * Presenter持有器和全局缓存的初始化。{@link BasePresenter}也为基类，两者建议搭配使用。
 * <p>
 * Note:<br>
 * 1、首先调用{@link baseActivity#onCreate(Bundle)}方法，提前初始化一些操作 <br>
 * <p>
 * 2、接着调用{@link baseActivity#setContentView(int)}方法，绑定{@link baseActivity#getLayoutId()}返回的布局 <br>
 * <p>
 * 3、继续调用{@link baseActivity#initAndRegister()}方法 <br>
 * 包括{@link baseActivity#initData()}、{@link baseActivity#initView()}、{@link baseActivity#initListeners()}、{@link EventBus#register(Object)}
 */
public abstract class baseActivity extends AppCompatActivity implements BaseView {
    //应用Application
    protected MyApplication application;
    //Activity自身对象
    protected Activity activity;
    // 和当前类绑定的ViewHolder
    protected MyViewHolder viewHolder;
    //全局缓存
    protected Session session;
    //Presenter持有器
    protected PresenterHolder presenterHolder;

    //LoadingDialog
    LoadingDialog loadingDialog;

    //SelectWindow
    protected BSWindow bsWindow;

    //TipWindow
    TipWindow tipWindow;
    //多界面加载器
    private fragmentLauncher launcher;
    //FirebaseAnalytics
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound later
     * still knows the current state. It is fed by every lifecycle override and by onStart(String,
     * boolean).
     */
    private final BehaviorSubject<ActivityEvent> activityEventBehaviorSubject = BehaviorSubject.create();

    /**
     * dp转px
     *
     * @param context {@link Context}
     * @param dpValue {dp}
     * @return int
     */
    public static int dp2px(Context context, float dpValue) {
        // applyDimension returns a float and the cast truncates toward zero. For example, 10.5dp
        // at density 1.5 is 15.75, which is returned as 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    /***
     * sp转px
     */
    public static int sp2px(Context context, float sp) {
        // Truncates the same way as dp2px, but SP units also include the user's font scale, so the
        // result follows the system text-size setting.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 隐藏软键盘，使用DecorView的窗口令牌
     */
    public void KeyBoardCancle() {
        // peekDecorView returns null if the decor view has not been created yet; then there is no
        // window token and nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmethodmanager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputmethodmanager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * app行为埋点
     * @param key 关键字
     */
    public void appTrack(String key) {
        // The same key fills a custom entry and both standard params of one SELECT_CONTENT event.
        // mFirebaseAnalytics is set in onCreate before initAndRegister, so calls from initData
        // onward find it assigned.
        Bundle bundle = new Bundle();
        bundle.putString("mirupee_enter_page_user_key", key);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, key);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, key);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * 此种绑定方式可以看成{@link RxLifecycle#bind(Observable)} 的简写
     *
     * @param <T> Any type
     * @return {@link LifecycleTransformer}
     */
    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindActivity reads the subject's latest event and ends the stream at its counterpart:
        // CREATE at DESTROY, START at STOP, RESUME at PAUSE. For example, a stream bound while
        // resumed ends at the next PAUSE.
        return RxLifecycleAndroid.bindActivity(activityEventBehaviorSubject);
    }

    /**
     * 因为子类初始化的过程随所需的Layout文件不同而不固定，所以本类将其抽象方法，供给子类使用，方便直观
     */
    protected abstract void initData();

    /**
     * View视图初始化，此方法和{@link baseActivity#initListeners()}分离，降低方法耦合度
     */
    protected abstract void initView();

    /**
     * 此处是给View初始化监听，此方法和{@link baseActivity#initView()}分离，降低方法的耦合度
     */
    protected abstract void initListeners();

    /**
     * @return Layout id
     */
    protected abstract int getLayoutId();

    /**
     * 本类中的初始化工作的顺序开始
     */
    protected void initAndRegister() {
        // 我们规范了初始化所需方法，建议按照顺序编写
        initData();
        initView();
        initListeners();
        // Registration waits until the listeners are set. BindEventBus is not @Inherited, so only
        // a class that carries it directly registers here; onDestroy checks the same annotation,
        // which keeps register and unregister paired.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
        KeyBoardCancle();
    }

    /**
     * 透明状态栏
     */
    protected void setStatusBarTransparent() {
        // From Lollipop on, content is laid out under a fully transparent status bar drawn by the
        // app. KitKat gets only the translucent flag, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //清除原先透明设置
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);   //允许绘制系统栏背景
            window.setStatusBarColor(Color.TRANSPARENT); //设置自定义颜色
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    public Activity getActivity() {
        return activity;
    }

    public BehaviorSubject<ActivityEvent> getActivityEventBehaviorSubject() {
        return activityEventBehaviorSubject;
    }

    /**
     * 多界面控制器。当前界面布局文件需要包含一个fragment容器
     *
     * @return {@link baseActivity#launcher}
     */
    public fragmentLauncher getFragmentLauncher() {
        // The launcher is created once, on first call. With bindFragmentLayout left at 0 this
        // returns null unless setLauncher supplied a launcher; startFragmentAndDestroyCurrent
        // checks for that null.
        if (bindFragmentLayout() != 0 && launcher == null) {
            launcher = new fragmentLauncher(this, bindFragmentLayout());
        }
        return launcher;
    }

    public MyApplication getMyApplication() {
        return application;
    }

    /**
     * 根据Class对象获得对应类型的Presenter
     *
     * @param presenterClazz {@link BasePresenter} 的class object
     * @return 对应类型的Presenter
     */
    @SuppressWarnings("unchecked")
    public <T extends BasePresenter> T getPresenter(Class<T> presenterClazz) {
        // presenterHolder is assigned in onCreate, so this must not be called before onCreate
        // runs.
        return presenterHolder.getPresenter(presenterClazz);
    }


    /**
     * 隐藏加载对话框
     */
    public void hideProgress() {
        // The dismissal is posted to dialogHandler rather than done here; handleMessage does not
        // read the 500. dialogHandler is cleared in onDestroy, which also closes the dialog, so a
        // later call finds it not showing and does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            //通过Handler关闭对话框
            dialogHandler.sendEmptyMessage(500);
        }
    }

    /**
     * 隐藏View类
     *
     * @param view 某个View
     */
    public void hideView(View view) {
        // Only VISIBLE changes to GONE; an INVISIBLE view or a null view is left as it is.
        if (view != null) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        // 拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            // 拿到view的token 不为空
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 该方法用来处理某数组是否是有效数组
     *
     * @param arrayList arrayList
     * @return true则arrayList是有效的，否则为无效
     */
    public boolean isCorrect(List arrayList) {
        return arrayList != null && arrayList.size() > 0;
    }

    /**
     * Shares one BSWindow with selectItem, and each call replaces its dismiss listener.
     */
    public void jumpItem(List<SelectItem> arrayList, BSWindow.OnCallBack onCallBack) {
        if (bsWindow == null) {
            bsWindow = new BSWindow(activity);
        }
        // Sets the window alpha to 0.4 while the popup shows; the dismiss listener sets it back to
        // 1.
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        bsWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
                lp2.alpha = 1f;
                activity.getWindow().setAttributes(lp2);
            }
        });
        // The items and callback are loaded into the window before it is anchored to the bottom of
        // the root view.
        bsWindow.jumpSelected(arrayList, onCallBack);
        View rootview = activity.findViewById(android.R.id.content).getRootView();
        bsWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    @NonNull
    @CheckResult
    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // hide() returns an Observable that cannot be cast back to the subject, so callers can
        // observe events but not emit them.
        return activityEventBehaviorSubject.hide();
    }

    /**
     * 完成基类的初始化操作
     *
     * @param savedInstanceState {@link Bundle}
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window flags are set before super.onCreate and before the content view is installed.
        setStatusBarTransparent();
        super.onCreate(savedInstanceState);
        // This is the setContentView(int) override, which wraps the layout in viewHolder. CREATE
        // is emitted before initAndRegister, so streams bound in initData end at DESTROY.
        setContentView(getLayoutId());
        activityEventBehaviorSubject.onNext(ActivityEvent.CREATE);
        //绑定ButterKnife
        ButterKnife.bind(this);
        //将当前Activity加入Application管理
        application = (MyApplication) getApplication();
        // Subclass init methods read application, activity, presenterHolder and session, so all of
        // them are assigned before initAndRegister runs last.
        application.addActivity(this);
        //获取当前Activity对象
        activity = this;
        //Firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        //初始化持有器，可根据所需必要添加各类Presenter的方法，自行查看PresenterHolder
        presenterHolder = new PresenterHolder(this);
        //全局缓存
        session = Session.getInstance(this);
        // 下面是初始化操作
        initAndRegister();
    }

    @Override
    protected void onDestroy() {
        // DESTROY is emitted first, so bound streams end before the presenters are released.
        activityEventBehaviorSubject.onNext(ActivityEvent.DESTROY);
        presenterHolder.onDestory();// 防止内存泄露
        // Removes any pending dismiss message so that handleMessage cannot run after the activity
        // is destroyed.
        dialogHandler.removeCallbacksAndMessages(null);
        dialogHandler = null;
        // A dialog still showing is closed here, so its window does not outlive the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onError(String tag, String error) {
        // A null or empty error shows no toast, but the loading dialog is hidden in both cases.
        if (isCorrect(error)) {
            showToast(error);
        }
        hideProgress();
    }

    @Override
    protected void onPause() {
        // PAUSE and STOP are emitted before super, while START and RESUME are emitted after it.
        // Bound streams therefore end before the state is left, and hear of a state only once it
        // is entered.
        activityEventBehaviorSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        activityEventBehaviorSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityEventBehaviorSubject.onNext(ActivityEvent.START);
    }

    /**
     * A request's start: START is sent as it binds, so each request runs until STOP. It no longer
     * runs the activity's own onStart, which dropped the shown fragments back to started.
     */
    @Override
    public void onStart(String tag, boolean autoclose) {
        activityEventBehaviorSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onStop() {
        activityEventBehaviorSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    /**
     * 根据所编辑好的列表显示底部弹窗
     */
    public void selectItem(List<SelectItem> arrayList, TextView textView) {
        // Works like jumpItem, but showSelected ties the chosen item to textView instead of to a
        // callback.
        if (bsWindow == null) {
            bsWindow = new BSWindow(activity);
        }
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        bsWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
                lp2.alpha = 1f;
                activity.getWindow().setAttributes(lp2);
            }
        });
        bsWindow.showSelected(arrayList, textView);
        View rootview = activity.findViewById(android.R.id.content).getRootView();
        bsWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 配合{@link MyViewHolder#MyViewHolder(View)}一同使用，传入View，绑定ViewHolder
     *
     * @param view {@link View}
     */
    @Override
    public void setContentView(View view) {
        // Each overload builds a new MyViewHolder around the new content and installs its
        // itemView, so viewHolder is replaced on every call.
        viewHolder = new MyViewHolder(view);
        super.setContentView(viewHolder.itemView);
    }

    public void setLauncher(fragmentLauncher launcher) {
        this.launcher = launcher;
    }

    /**
     * 显示加载对话框
     */
    public void showProgress() {
        if (loadingDialog == null) {
            // One dialog is created on first use and reused after that; its context is this
            // activity.
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * 弹出框
     *
     * @param type     弹窗类型
     * @param title    标题
     * @param tip      提示内容
     * @param onCallBack 回调
     */
    public void showTip(int type, String title, String tip, TipWindow.OnCallBack onCallBack) {
        // Each call builds its own window, so it shows this call's content and callback; a tip
        // still showing is closed first.
        if (tipWindow != null) {
            tipWindow.dismiss();
        }
        tipWindow = new TipWindow(activity, type, title, tip, onCallBack);
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        tipWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
                lp2.alpha = 1f;
                activity.getWindow().setAttributes(lp2);
            }
        });
        View rootview = activity.findViewById(android.R.id.content).getRootView();
        tipWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * 有关String资源的Toast提示输出(居中)
     *
     * @param msg 提示内容
     */
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // A null or empty message shows nothing.
            toastUtils.showToastCenter(this, msg);
        }
    }

    /**
     * 显示所需要显示的View
     * 和{@link baseActivity#hideView(View)}一对使用，如果单个显示和隐藏则使用{@link View#setVisibility(int)}方法
     *
     * @param view 某个View
     */
    public void showView(View view) {
        // Only GONE changes to VISIBLE; an INVISIBLE view stays invisible.
        if (view != null) {
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 调用startActivity
     */
    public void startActivity(Class stClass) {
        Intent intent = new Intent(this, stClass);
        startActivity(intent);
    }

    /**
     * 直接使用隐式跳转的方法跳转至浏览器App
     *
     * @param url 网址
     */
    public void startBrowser(String url) {
        // Uri.parse does not validate the url. If no installed app handles the intent,
        // startActivity throws ActivityNotFoundException.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * 开启一个界面并销毁之前的界面
     *
     * @param fragment        Fragment
     * @param playAnimation 是否带动画效果
     */
    public void startFragmentAndDestroyCurrent(Fragment fragment, boolean playAnimation) {
        if (getFragmentLauncher() != null) {
            fragmentLauncher.TransitionConfig transitionConfig = null;
            // transitionConfig stays null unless playAnimation is true; then it carries the four
            // slide animations for open and close.
            if (playAnimation) {
                transitionConfig = new fragmentLauncher.TransitionConfig(
                        R.anim.new_name_slide_open_enter, R.anim.new_name_slide_open_exit,
                        R.anim.new_name_slide_close_enter, R.anim.new_name_slide_close_exit);
            }
            getFragmentLauncher().startFragmentAndDestroyCurrent(fragment, transitionConfig);
        }
    }

    /**
     * @param untilEvent 结束生命周期的事件，基于Activity
     * @param <T>        Any type
     * @return {@link LifecycleTransformer}
     */
    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent untilEvent) {
        // The stream ends at the given event, whatever state it was bound in.
        return RxLifecycle.bindUntilEvent(activityEventBehaviorSubject, untilEvent);
    }

    /**
     * 此方法来判断给定字符串是否为空或者为null
     *
     * @param text text
     * @return 如果给定字符串是有效的，那么就返回true，否则返回false
     */
    public boolean isCorrect(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * 和{@link baseActivity#setContentView(View)}方法一样，
     * 使用Layout作为构造绑定View
     *
     * @param layoutResID layout id
     */
    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent means the layout root's layout_ attributes have no parent
        // to apply to; the view is installed through setContentView with default params.
        viewHolder = new MyViewHolder(View.inflate(this, layoutResID, null));
        super.setContentView(viewHolder.itemView);
    }

    /**
     * 有关id的Toast提示输出(居中)
     *
     * @param resId 字符串资源id
     */
    public void showToast(int resId) {
        // getString throws Resources.NotFoundException for an id that does not exist.
        String msg = getResources().getString(resId);
        if (!TextUtils.isEmpty(msg)) {
            toastUtils.showToastCenter(this, msg);
        }
    }

    /**
     * 绑定FragmentID
     */
    @IdRes
    public int bindFragmentLayout() {
        // Returning 0 means there is no fragment container, so getFragmentLauncher returns null
        // unless a subclass returns its container id.
        return 0;
    }

    /**
     * 在主线程关闭加载对话框
     */
    @SuppressLint("HandlerLeak")
    private Handler dialogHandler = new Handler() {
        // The Handler is created during field initialization with the no-argument constructor,
        // which binds it to the thread that builds the activity. msg.what is never read, so any
        // message dismisses the dialog.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog's state is checked again because it may have closed between the message
            // being posted and handled.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };
}
