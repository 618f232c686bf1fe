package com.calmedor.dcbox.mirupeebase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.calmedor.dcbox.MyApplication;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.activity.WebViewIsTitleActivity;
import com.calmedor.dcbox.mirupeeadapter.MyViewHolder;
import com.calmedor.dcbox.mirupeehelper.PresenterHolder;
import com.calmedor.dcbox.mirupeeutil.toastUtils;
import com.calmedor.dcbox.mirupeeview.LoadingDialog;
import com.calmedor.dcbox.mirupeeview.popupwindow.TipWindow;
import com.calmedor.dcbox.mvp.BasePresenter;
import com.calmedor.dcbox.mvp.BaseView;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 此Fragment是提供其它Fragment的基类，其中实现了简单校验方法，如空处理等等
 * 生命周期事件通过{@link BehaviorSubject}发出，供RxLifecycle绑定使用。
 * 留下了{@link baseFragment#onInvisible()}、{@link baseFragment#initListener()}、{@link baseFragment#initEvents()}、
 * {@link baseFragment#initData()}、{@link baseFragment#isLazyLoad()}等方法供子类实现。
 * <p>
 * Note:<br>
 * 1、{@link baseFragment#onAttach(Context)} ->
 * {@link baseFragment#onCreate(Bundle)} -> {@link baseFragment#onCreateView(LayoutInflater, ViewGroup, Bundle)} ->
 * {@link baseFragment#onViewCreated(View, Bundle)} -> {@link baseFragment#onStart()}->{@link baseFragment#onResume()} <br>
 * <p>
 * 2、{@link baseFragment#isLazyLoad()}返回true时，{@link baseFragment#initData()}只在Fragment对用户可见时执行一次 <br>
 * <p>
 * 3、如果不是懒加载的，则{@link baseFragment#initData()} ->  {@link baseFragment#initListener()} -> {@link baseFragment#initEvents()}
 */
public abstract class baseFragment extends Fragment implements BaseView {

    // 当前Fragment是否对用户可见
    protected boolean visibleToUser;
    // 是否需要懒加载，用来判断是不是第一次执行initData()操作
    protected boolean needLoad;
    // 和当前类绑定的ViewHolder
    protected MyViewHolder viewHolder;
    // TipWindow
    TipWindow tipWindow;
    //LoadingDialog
    LoadingDialog loadingDialog;
    // PresenterHolder
    protected PresenterHolder presenterHolder;
    //FirebaseAnalytics
    private FirebaseAnalytics mFirebaseAnalytics;
    // Fragment的生命周期事件
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    // butterKnife绑定器
    protected Unbinder unbinder;
    // fragment的根布局
    protected View rootView;
    // 父类的appContext
    protected Context context;
    // MyApplication
    protected MyApplication application;
    // fragment依赖的activity
    protected Activity activity;

    /**
     * 主要是根据是否需要懒加载和当前Fragment是否对用户可见来判断，
     * 当前Fragment是否是需要加载的
     */
    private void onLazyLoad() {
        // Both flags must be true; needLoad is cleared before initData, so one view creation loads
        // at most once. A visible hint before the view exists does nothing, since needLoad is
        // still false, and onViewCreated then loads; a hint after onViewCreated loads at that
        // point.
        if (visibleToUser && needLoad) {
            needLoad = false;
            initData();
        }
    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     *
     * @param context    context
     * @param pixelValue 原始px大小
     **/
    public static float px2dp(Context context, float pixelValue) {
        // 获取屏幕的放大倍数
        float scale = context.getResources().getDisplayMetrics().density;
        // At density 3.0, 48px gives 16.0dp; the result is a float with no rounding.
        return pixelValue / scale;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     *
     * @param context    Context
     * @param pixelValue 像素值
     * @return sp (float)
     */
    public static float px2sp(Context context, float pixelValue) {
        // scaledDensity includes the font size setting: 32.2px at 2.3 gives 14.0sp.
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return pixelValue / fontScale;
    }

    /**
     * app行为埋点
     *
     * @param key 关键字
     */
    public void appTrack(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("mirupee_enter_page_user_key", key);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, key);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, key);
        // mFirebaseAnalytics is obtained in onViewCreated before initData, initListener and
        // initEvents, so this fails only before that step has run.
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
        // Subscribed after RESUME the stream ends at PAUSE; after CREATE it ends at DESTROY, which
        // here is sent from onDestroyView.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    /**
     * 加载{@link baseFragment#getLayoutId()}对应的布局并绑定{@link ButterKnife}，
     * 绑定器在{@link baseFragment#onDestroy()}中解绑
     *
     * @param savedInstanceState 绑定的Bundle
     * @return rootView
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // A view made again after onDestroyView sent DESTROY starts a new CREATE, so streams that
        // initData binds are inside the lifecycle.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        unbinder = ButterKnife.bind(this, rootView);
        this.rootView = rootView;
        return rootView;
    }

    /**
     * 在Attach的时候获取依赖的Activity，并初始化缓存和Presenter持有器
     *
     * @param context 上下文
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an Activity; the cast fails for any other Context.
        activity = (Activity) context;
        Session.getInstance(activity);//初始化缓存
        // Kept across re-attach; getPresenter can also create it lazily.
        if (presenterHolder == null) {
            //初始化持有器，可根据所需必要添加各类Presenter的方法，自行查看PresenterHolder
            presenterHolder = new PresenterHolder(this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 发出CREATE生命周期事件，
     * 此时的{@link baseFragment#viewHolder}由{@link baseFragment#onViewCreated(View, Bundle)}初始化
     *
     * @param savedInstanceState {@link Bundle}
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    /**
     * 解除ButterKnife绑定
     */
    @Override
    public void onDestroy() {
        // unbinder is set only by onCreateView or setUnbinder. This runs after onDestroyView.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * 视图销毁时发出DESTROY事件，释放Presenter并注销EventBus
     */
    @Override
    public void onDestroyView() {
        // DESTROY is tied to view destruction, so streams bound after CREATE end when the view
        // goes, even if the fragment itself survives.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        presenterHolder.onDestory();// 防止内存泄露
        // A loading dialog still showing goes with the view, so its window does not outlive it.
        hideProgress();
        // Matches the register in onViewCreated, so each view creation registers and unregisters
        // once.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onError(String tag, String error) {
        if (isCorrect(error)) {
            showToast(error);
        }
        hideProgress();
    }

    /**
     * @param hidden 所需显示的状态
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        // End events are emitted before super and start events after it, as in the activity.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    /**
     * 在onCreateView()执行结束后调用，这里进行fragment的初始化操作
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 初始化Viewholder，这里是所有的fragment和继承fragment的子类都可以获取到的View  holder
        // 也是我们操作的对象
        viewHolder = new MyViewHolder(getView());
        //Firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        //1、先判断fragment是否需要是懒加载的
        //2、如果是懒加载的，在可见时才执行initData()
        //3、如果不是懒加载的，直接执行initData()
        if (isLazyLoad()) {
            // Reset on every view creation, so a new view loads its data again.
            needLoad = true; //将是否需要加载状态设置为true
            onLazyLoad();
        } else {
            // Non-lazy fragments run initData at once, regardless of visibility.
            initData();
        }
        // Runs on both paths, even when lazy initData has not run yet.
        initListener();
        initEvents();
        // Registered last, after all init methods have run.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 所需加载的 {@link Context}
     *
     * @param context 传入的 {@link Context}
     */
    public void setAppContext(Context context) {
        this.context = context;
    }

    /**
     * 保存{@link MyApplication}
     *
     * @param application 取回的 Application
     */
    public void setMyApplication(MyApplication application) {
        this.application = application;
    }

    /**
     * 操作ViewHolder
     *
     * @param viewHolder MyViewHolder
     */
    public void setMyViewHolder(MyViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * 设置{@link ButterKnife}绑定器
     *
     * @param unbinder {@link Unbinder}
     */
    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    /**
     * 根据可见状态执行懒加载或{@link baseFragment#onInvisible()}
     *
     * @param isVisibleToUser 是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getUserVisibleHint returns the value just passed to super. onInvisible runs on every
        // false, even before the view exists.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            lazyLoad();
        } else {
            visibleToUser = false;
            onInvisible(); //Fragment隐藏时调用
        }
    }

    /**
     * 设置当前的Fragment是否是可见的
     *
     * @param visible 是否可见 true : false
     */
    public void setVisibleToUser(boolean visible) {
        // Only changes the flag; loading is not triggered here.
        this.visibleToUser = visible;
    }

    /**
     * 显示加载对话框
     */
    public void showProgress() {
        if (loadingDialog == null) {
            // Built on the host activity, so this needs onAttach to have run.
            loadingDialog = new LoadingDialog(activity);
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
            toastUtils.showToastCenter(activity, msg);
        }
    }

    /**
     * 隐藏View类
     *
     * @param view View
     */
    public void hideView(View view) {
        if (view != null) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示所需要显示的View
     * 和{@link baseFragment#hideView(View)}一对使用，如果单个显示和隐藏则使用{@link View#setVisibility(int)}方法
     *
     * @param view View
     */
    public void showView(View view) {
        if (view != null) {
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 隐藏加载对话框
     */
    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 界面跳转
     */
    public void startActivity(Class clazz) {
        // Started through the activity, so any result goes to the activity rather than this
        // fragment.
        Intent intent = new Intent(activity, clazz);
        activity.startActivity(intent);
    }

    /**
     * 直接使用隐式跳转的方法跳转至浏览器App
     *
     * @param url 网址
     */
    public void startBrowser(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Fragment.startActivity requires the fragment to be attached to a host; if no app handles
        // the URI, ActivityNotFoundException is thrown.
        startActivity(intent);
    }

    /**
     * 进入WebView引导页
     *
     * @param url url
     */
    public void startWebActivity(String url) {
        Intent intent = new Intent(activity, WebViewIsTitleActivity.class);
        // The key "url" must match the extra name the target activity reads.
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * 抽象方法，返回适配fragment布局R.layout.xxx的layoutId
     *
     * @return 返回layout的id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化数据
     * 配合{@link baseFragment#isLazyLoad()}一同使用，在返回true的时候，
     * 懒加载变为可用，该方法将会在用户可见的时候执行
     */
    protected void initData() {
        // 在这里我们不做处理。
    }

    /**
     * 给View对象的相关View初始化点击事件
     */
    protected void initListener() {

    }

    /**
     * 又叫做懒加载
     * 配合{@link baseFragment#onInvisible()}一同使用
     *
     * @return 返回true表示懒加载，false则不是
     */
    protected boolean isLazyLoad() {
        // visibleToUser starts false and is set only by setUserVisibleHint or setVisibleToUser, so a
        // lazy fragment loads only after one of them reports it visible.
        return true;
    }

    /**
     * 懒加载，fragment变为可见时由setUserVisibleHint()调用
     */
    protected void lazyLoad() {
        onLazyLoad();
    }

    /**
     * 当Fragment变为不可见时，执行的方法
     */
    protected void onInvisible() {

    }

    /**
     * 在{@link baseFragment#onViewCreated(View, Bundle)}中{@link baseFragment#initListener()}之后调用
     */
    protected void initEvents() {

    }

    /**
     * 该方法用来处理某数组是否是有效数组
     *
     * @param collection collection
     * @return true则collection是有效的，否则为无效
     */
    public boolean isCorrect(List collection) {
        // A null collection and an empty one both count as invalid.
        return collection != null && collection.size() > 0;
    }

    /**
     * 此方法来判断给定字符串是否为空或者为null
     *
     * @param text 给定被判断的字符串
     * @return 如果给定字符串是有效的，那么就返回true，否则返回false
     */
    public boolean isCorrect(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * 父类的appContext
     *
     * @return Context
     */
    public Context getAppContext() {
        return context;
    }

    /**
     * 获取{@link MyApplication}
     *
     * @return MyApplication
     */
    public MyApplication getMyApplication() {
        return application;
    }

    /**
     * 获取{@link MyViewHolder} 对象
     *
     * @return MyViewHolder
     */
    public MyViewHolder getMyViewHolder() {
        return viewHolder;
    }

    /**
     * 根据Class对象获得对应类型的presenter
     *
     * @param presenterClazz 传入某presenter的 class 对象
     * @return T 对应类型的presenter
     */
    @SuppressWarnings("unchecked")
    public <T extends BasePresenter> T getPresenter(Class<T> presenterClazz) {
        // Covers calls made before onAttach.
        if (presenterHolder == null) {
            //初始化持有器，可根据所需必要添加各类Presenter的方法，自行查看PresenterHolder
            presenterHolder = new PresenterHolder(this);
        }
        return presenterHolder.getPresenter(presenterClazz);
    }

    /**
     * 获取ButterKnife绑定器
     *
     * @return Unbinder
     */
    public Unbinder getUnbinder() {
        return unbinder;
    }

    /**
     * 得到当前fragment的是否可见
     *
     * @return Boolean true:false
     */
    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    /**
     * 有关id的Toast提示输出(居中)
     *
     * @param resId 字符串资源id
     */
    public void showToast(int resId) {
        // getResources requires the fragment to be attached; an unknown id throws
        // Resources.NotFoundException.
        String msg = getResources().getString(resId);
        if (!TextUtils.isEmpty(msg)) {
            toastUtils.showToastCenter(activity, msg);
        }
    }

    /**
     * 生命周期绑定到指定事件为止
     *
     * @param untilEvent 结束生命周期的事件
     * @param <T>        Any type
     * @return {@link LifecycleTransformer}
     */
    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent untilEvent) {
        // The stream completes exactly when untilEvent is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, untilEvent);
    }

    /**
     * 生命周期事件的Observable
     */
    @Override
    @NonNull
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        // hide() keeps callers from emitting lifecycle events through the subject.
        return lifecycleSubject.hide();
    }

}
