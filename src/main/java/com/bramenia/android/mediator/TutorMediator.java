/*
 * A static service locator that hands out implementations of feature service interfaces to callers
 * across the app. Callers can install an implementation with registerServiceImpl, which passes it
 * to ServiceImplHolder. Lookups through service(Class) ask ServiceImplHolder first. When it
 * returns null, service falls back to a default implementation chosen by comparing the requested
 * interface against a fixed chain of class checks. The named accessors at the bottom each delegate
 * to service with one interface class, so they share its rules. A registered implementation only
 * wins for lookups made after it has been handed to the holder.
 */
package com.bramenia.android.mediator;

import com.bramenia.android.mediator.address.AddressSelectService;
import com.bramenia.android.mediator.address.AddressService;
import com.bramenia.android.mediator.address.DefaultAddressSelectServiceImpl;
import com.bramenia.android.mediator.address.DefaultAddressService;
import com.bramenia.android.mediator.appinit.DefaultTutorInitService;
import com.bramenia.android.mediator.appinit.TutorInitService;
import com.bramenia.android.mediator.assessment.AssessmentService;
import com.bramenia.android.mediator.assessment.DefaultAssessmentService;
import com.bramenia.android.mediator.balance.BalanceService;
import com.bramenia.android.mediator.balance.DefaultBalanceService;
import com.bramenia.android.mediator.baseplayvideo.BasePlayVideoService;
import com.bramenia.android.mediator.baseplayvideo.DefaultBasePlayVideoService;
import com.bramenia.android.mediator.cart.CartService;
import com.bramenia.android.mediator.cart.DefaultCartService;
import com.bramenia.android.mediator.comment.DefaultHCommentService;
import com.bramenia.android.mediator.comment.HCommentService;
import com.bramenia.android.mediator.coupon.CouponService;
import com.bramenia.android.mediator.coupon.DefaultCouponService;
import com.bramenia.android.mediator.customerservice.CustomerServiceService;
import com.bramenia.android.mediator.customerservice.DefaultCustomerServiceService;
import com.bramenia.android.mediator.engine.DefaultEngineService;
import com.bramenia.android.mediator.engine.EngineService;
import com.bramenia.android.mediator.episodebase.DefaultEpisodeBaseService;
import com.bramenia.android.mediator.episodebase.EpisodeBaseService;
import com.bramenia.android.mediator.expand.DefaultExpandService;
import com.bramenia.android.mediator.expand.ExpandService;
import com.bramenia.android.mediator.expwebview.DefaultExpWebViewService;
import com.bramenia.android.mediator.expwebview.ExpWebViewService;
import com.bramenia.android.mediator.feedback.DefaultFeedbackService;
import com.bramenia.android.mediator.feedback.FeedbackService;
import com.bramenia.android.mediator.flutter.DefaultFlutterService;
import com.bramenia.android.mediator.flutter.FlutterService;
import com.bramenia.android.mediator.fragmentlog.DefaultFragmentLogService;
import com.bramenia.android.mediator.fragmentlog.FragmentLogService;
import com.bramenia.android.mediator.home.DefaultHomeService;
import com.bramenia.android.mediator.home.HomeService;
import com.bramenia.android.mediator.infra.app.AppService;
import com.bramenia.android.mediator.infra.app.DefaultAppService;
import com.bramenia.android.mediator.infra.frog.DefaultFrogService;
import com.bramenia.android.mediator.infra.frog.FrogService;
import com.bramenia.android.mediator.infra.log.CommonLogManagementService;
import com.bramenia.android.mediator.infra.log.DefaultCommonLogManagementServiceImpl;
import com.bramenia.android.mediator.infra.permission.DefaultPermissionService;
import com.bramenia.android.mediator.infra.permission.PermissionService;
import com.bramenia.android.mediator.infra.share.DefaultShareService;
import com.bramenia.android.mediator.infra.share.ShareService;
import com.bramenia.android.mediator.infra.user.DefaultUserService;
import com.bramenia.android.mediator.infra.user.UserService;
import com.bramenia.android.mediator.lessonhome.DefaultLessonHomeService;
import com.bramenia.android.mediator.lessonhome.LessonHomeService;
import com.bramenia.android.mediator.lessonlist.DefaultLessonListService;
import com.bramenia.android.mediator.lessonlist.LessonListService;
import com.bramenia.android.mediator.lessonlistbase.DefaultLessonListBaseService;
import com.bramenia.android.mediator.lessonlistbase.LessonListBaseService;
import com.bramenia.android.mediator.lessonoverview.DefaultLessonOverviewService;
import com.bramenia.android.mediator.lessonoverview.LessonOverviewService;
import com.bramenia.android.mediator.littleteacher.DefaultLittleTeacherService;
import com.bramenia.android.mediator.littleteacher.LittleTeacherService;
import com.bramenia.android.mediator.littleteacherplayer.DefaultLittleTeacherPlayerService;
import com.bramenia.android.mediator.littleteacherplayer.LittleTeacherPlayerService;
import com.bramenia.android.mediator.live.DefaultLiveService;
import com.bramenia.android.mediator.live.DefaultReplayHelperService;
import com.bramenia.android.mediator.live.LiveService;
import com.bramenia.android.mediator.live.ReplayHelperService;
import com.bramenia.android.mediator.login.DefaultLoginService;
import com.bramenia.android.mediator.login.LoginService;
import com.bramenia.android.mediator.material.DefaultMaterialService;
import com.bramenia.android.mediator.material.MaterialService;
import com.bramenia.android.mediator.modularity.DefaultModularityService;
import com.bramenia.android.mediator.modularity.ModularityService;
import com.bramenia.android.mediator.moment.DefaultMomentService;
import com.bramenia.android.mediator.moment.MomentService;
import com.bramenia.android.mediator.mycourse.DefaultMyCourseService;
import com.bramenia.android.mediator.mycourse.MyCourseService;
import com.bramenia.android.mediator.offlinecache.DefaultOfflineCacheDownloaderService;
import com.bramenia.android.mediator.offlinecache.DefaultOfflineCacheManagerService;
import com.bramenia.android.mediator.offlinecache.DefaultOfflineCacheService;
import com.bramenia.android.mediator.offlinecache.OfflineCacheDownloaderService;
import com.bramenia.android.mediator.offlinecache.OfflineCacheManagerService;
import com.bramenia.android.mediator.offlinecache.OfflineCacheService;
import com.bramenia.android.mediator.order.DefaultOrderService;
import com.bramenia.android.mediator.order.OrderService;
import com.bramenia.android.mediator.pad.DefaultPadModService;
import com.bramenia.android.mediator.pad.PadModService;
import com.bramenia.android.mediator.payment.DefaultPaymentService;
import com.bramenia.android.mediator.payment.PaymentService;
import com.bramenia.android.mediator.playvideo.DefaultPlayVideoService;
import com.bramenia.android.mediator.playvideo.PlayVideoService;
import com.bramenia.android.mediator.privacy.DefaultPrivacyService;
import com.bramenia.android.mediator.privacy.PrivacyService;
import com.bramenia.android.mediator.router.DefaultRouterService;
import com.bramenia.android.mediator.router.RouterService;
import com.bramenia.android.mediator.supportengine.DefaultLittleTeacherScreenRecordService;
import com.bramenia.android.mediator.supportengine.LittleTeacherScreenRecordService;
import com.bramenia.android.mediator.systemnotification.DefaultSystemNotificationService;
import com.bramenia.android.mediator.systemnotification.SystemNotificationService;
import com.bramenia.android.mediator.teacher.DefaultTeacherService;
import com.bramenia.android.mediator.teacher.TeacherService;
import com.bramenia.android.mediator.usercenter.DefaultUserCenterService;
import com.bramenia.android.mediator.usercenter.UserCenterService;
import com.bramenia.android.mediator.videoexercise.DefaultVideoExerciseService;
import com.bramenia.android.mediator.videoexercise.VideoExerciseService;
import com.bramenia.android.mediator.webview.CommonWebViewInterfaceInjectorService;
import com.bramenia.android.mediator.webview.DefaultCommonWebViewInterfaceInjectorService;
import com.bramenia.android.mediator.webview.DefaultWebViewService;
import com.bramenia.android.mediator.webview.WebViewService;

/**
 * Exposes only static members, so callers use the class name directly and no instance is needed.
 * Any state that persists between calls lives in ServiceImplHolder, not here.
 */
public class TutorMediator {
    /**
     * The shared type parameter T makes the compiler reject an impl that does not fit cls, such as
     * registering a LoginService object under CartService.class. Storage and any replacement of an
     * earlier registration are handled by ServiceImplHolder. Later calls to service(cls) return
     * what the holder gives back instead of building a default.
     */
    public static <T> void registerServiceImpl(Class<T> cls, T impl) {
        ServiceImplHolder.registerServiceImpl(cls, impl);
    }

    /**
     * Resolves cls in two stages, a registered implementation first and a built-in default second.
     * For example, with nothing registered, service(CartService.class) gets null from the holder,
     * skips the earlier checks, matches the CartService branch and returns a new
     * DefaultCartService. If an implementation had been registered for CartService.class and the
     * holder returns it, that object comes back unchanged and no default is built. A cls absent
     * from both the holder and the chain below yields null, so callers of such a type must handle
     * null.
     */
    public static <T> T service(Class<T> cls) {
        // The holder is consulted before any fallback, which is what lets registerServiceImpl
        // override a default. Reordering these steps would make the defaults shadow every
        // registration for the listed interfaces.
        T t = ServiceImplHolder.service(cls);
        // The fallback chain runs only when the holder produced nothing. When t is non-null,
        // control goes straight to the final return and none of the comparisons below run.
        if (t == null) {
            // Each check compares Class objects with ==, so only the exact interface class
            // matches. Passing an implementation class or a sub-interface finds no branch and
            // falls through to return null. The order of the checks does not affect the result,
            // because each compares against a different class. The first match returns
            // immediately.
            if (cls == LessonListBaseService.class) {
                // The cast to T is unchecked because T is erased at runtime. The compiler does not
                // verify that the default really implements the requested interface. A mismatch
                // would only surface as a ClassCastException where the caller assigns the result
                // to its typed variable.
                return (T) new DefaultLessonListBaseService();
            }
            if (cls == LessonListService.class) {
                // Every branch builds a new object on each call and stores it nowhere. Two calls
                // to lessonListService() with nothing registered therefore return two distinct
                // instances, and fields set on one are not seen through the other.
                return (T) new DefaultLessonListService();
            }
            if (cls == LessonOverviewService.class) {
                return (T) new DefaultLessonOverviewService();
            }
            if (cls == MyCourseService.class) {
                return (T) new DefaultMyCourseService();
            }
            if (cls == LessonHomeService.class) {
                return (T) new DefaultLessonHomeService();
            }
            if (cls == LiveService.class) {
                return (T) new DefaultLiveService();
            }
            if (cls == AddressService.class) {
                return (T) new DefaultAddressService();
            }
            if (cls == AssessmentService.class) {
                return (T) new DefaultAssessmentService();
            }
            if (cls == BalanceService.class) {
                return (T) new DefaultBalanceService();
            }
            if (cls == CartService.class) {
                return (T) new DefaultCartService();
            }
            if (cls == CustomerServiceService.class) {
                return (T) new DefaultCustomerServiceService();
            }
            if (cls == EpisodeBaseService.class) {
                return (T) new DefaultEpisodeBaseService();
            }
            if (cls == FeedbackService.class) {
                return (T) new DefaultFeedbackService();
            }
            if (cls == ModularityService.class) {
                return (T) new DefaultModularityService();
            }
            if (cls == MomentService.class) {
                return (T) new DefaultMomentService();
            }
            // OfflineCacheService, OfflineCacheManagerService and OfflineCacheDownloaderService
            // are separate interfaces, each with its own branch and default. Asking for one never
            // returns the default of another.
            if (cls == OfflineCacheService.class) {
                return (T) new DefaultOfflineCacheService();
            }
            if (cls == OrderService.class) {
                return (T) new DefaultOrderService();
            }
            if (cls == PaymentService.class) {
                return (T) new DefaultPaymentService();
            }
            if (cls == ShareService.class) {
                return (T) new DefaultShareService();
            }
            if (cls == TeacherService.class) {
                return (T) new DefaultTeacherService();
            }
            if (cls == WebViewService.class) {
                return (T) new DefaultWebViewService();
            }
            if (cls == SystemNotificationService.class) {
                return (T) new DefaultSystemNotificationService();
            }
            // LoginService is resolved like every other entry. If nothing is registered, each
            // loginService() call constructs a fresh DefaultLoginService, so per-instance state
            // does not carry over between calls.
            if (cls == LoginService.class) {
                return (T) new DefaultLoginService();
            }
            if (cls == FrogService.class) {
                return (T) new DefaultFrogService();
            }
            if (cls == PermissionService.class) {
                return (T) new DefaultPermissionService();
            }
            if (cls == UserService.class) {
                return (T) new DefaultUserService();
            }
            if (cls == UserCenterService.class) {
                return (T) new DefaultUserCenterService();
            }
            if (cls == AppService.class) {
                return (T) new DefaultAppService();
            }
            // The video-related interfaces VideoExerciseService, PlayVideoService and
            // BasePlayVideoService are looked up independently. A registration under one of them
            // does not affect what the others return.
            if(cls == VideoExerciseService.class){
                return (T) new DefaultVideoExerciseService();
            }
            if(cls == PlayVideoService.class){
                return (T) new DefaultPlayVideoService();
            }
            if (cls == ExpWebViewService.class) {
                return (T) new DefaultExpWebViewService();
            }
            if(cls == RouterService.class){
                return (T) new DefaultRouterService();
            }
            // The interface here is LittleTeacherScreenRecordService, while its accessor further
            // down is named screenRecordService. The lookup key is the class object, not the
            // accessor name.
            if(cls == LittleTeacherScreenRecordService.class){
                return (T)new DefaultLittleTeacherScreenRecordService();
            }
            if(cls == LittleTeacherPlayerService.class){
                return (T)new DefaultLittleTeacherPlayerService();
            }
            if(cls == LittleTeacherService.class){
                return (T)new DefaultLittleTeacherService();
            }
            if(cls == CouponService.class){
                return (T)new DefaultCouponService();
            }
            if(cls == HomeService.class){
                return (T)new DefaultHomeService();
            }
            if(cls == HCommentService.class){
                return (T)new DefaultHCommentService();
            }
            if(cls == OfflineCacheManagerService.class){
                return (T) new DefaultOfflineCacheManagerService();
            }
            if(cls == OfflineCacheDownloaderService.class){
                return (T) new DefaultOfflineCacheDownloaderService();
            }
            if (cls == MaterialService.class) {
                return (T) new DefaultMaterialService();
            }
            // ReplayHelperService and LiveService share a package but are distinct keys. Each gets
            // its own default when unregistered.
            if(cls == ReplayHelperService.class){
                return (T) new DefaultReplayHelperService();
            }
            if (cls == EngineService.class) {
                return (T) new DefaultEngineService();
            }
            if (cls == FlutterService.class) {
                return (T) new DefaultFlutterService();
            }
            if (cls == BasePlayVideoService.class) {
                return (T) new DefaultBasePlayVideoService();
            }
            // The default for AddressSelectService is DefaultAddressSelectServiceImpl, whose name
            // ends differently from most defaults in this chain. The mapping is fixed here and not
            // derived from the names.
            if (cls == AddressSelectService.class) {
                return (T) new DefaultAddressSelectServiceImpl();
            }
            if (cls == PrivacyService.class) {
                return (T) new DefaultPrivacyService();
            }
            if (cls == PadModService.class) {
                return (T) new DefaultPadModService();
            }
            if(cls == FragmentLogService.class){
                return (T) new DefaultFragmentLogService();
            }
            // TutorInitService falls back like the rest. If nothing is registered, each call gets
            // a new DefaultTutorInitService rather than a shared one.
            if(cls == TutorInitService.class){
                return (T)new DefaultTutorInitService();
            }
            if (cls == ExpandService.class) {
                return (T) new DefaultExpandService();
            }
            if (cls == CommonWebViewInterfaceInjectorService.class) {
                return (T) new DefaultCommonWebViewInterfaceInjectorService();
            }
            // Last entry in the chain. Supporting a new interface means adding a branch like this
            // one and an accessor below. Without the branch, the accessor returns null whenever no
            // implementation has been registered.
            if (cls == CommonLogManagementService.class) {
                return (T) new DefaultCommonLogManagementServiceImpl();
            }
        }
        // At this point t is either the holder's non-null result or null for a class with no
        // registration and no matching branch. Every listed interface returned earlier from inside
        // the null check.
        return t;
    }

    /**
     * Each accessor from here on is a typed shortcut for service(X.class), so it inherits the same
     * order: registered implementation first, then a new default per call. Callers get the
     * concrete interface type without writing the class literal.
     */
    public static LessonListBaseService lessonListBaseService() {
        return service(LessonListBaseService.class);
    }

    public static LessonListService lessonListService() {
        return service(LessonListService.class);
    }

    public static LessonOverviewService lessonOverviewService() {
        return service(LessonOverviewService.class);
    }

    public static MyCourseService myCourseService() {
        return service(MyCourseService.class);
    }

    public static LessonHomeService lessonHomeService() {
        return service(LessonHomeService.class);
    }

    public static LiveService liveService() {
        return service(LiveService.class);
    }

    public static AddressService addressService() {
        return service(AddressService.class);
    }

    public static AssessmentService assessmentService() {
        return service(AssessmentService.class);
    }

    public static BalanceService balanceService() {
        return service(BalanceService.class);
    }

    public static CartService cartService() {
        return service(CartService.class);
    }

    public static CustomerServiceService customerServiceService() {
        return service(CustomerServiceService.class);
    }

    public static EpisodeBaseService episodeBaseService() {
        return service(EpisodeBaseService.class);
    }

    public static FeedbackService feedbackService() {
        return service(FeedbackService.class);
    }

    public static ModularityService modularityService() {
        return service(ModularityService.class);
    }

    public static MomentService momentService() {
        return service(MomentService.class);
    }

    public static OfflineCacheService offlineCacheService() {
        return service(OfflineCacheService.class);
    }

    /**
     * Returns the manager interface of the offline cache group. It resolves separately from
     * offlineCacheService() and offlineCacheDownloaderService().
     */
    public static OfflineCacheManagerService offlineCacheManagerService() {
        return service(OfflineCacheManagerService.class);
    }

    public static OfflineCacheDownloaderService offlineCacheDownloaderService() {
        return service(OfflineCacheDownloaderService.class);
    }

    public static OrderService orderService() {
        return service(OrderService.class);
    }

    public static PaymentService paymentService() {
        return service(PaymentService.class);
    }

    public static ShareService shareService() {
        return service(ShareService.class);
    }

    public static TeacherService teacherService() {
        return service(TeacherService.class);
    }

    public static WebViewService webViewService() {
        return service(WebViewService.class);
    }

    public static SystemNotificationService systemNotificationService() {
        return service(SystemNotificationService.class);
    }

    /**
     * Can return different objects across calls when nothing is registered, since the fallback is
     * rebuilt each time. Callers that need one shared login object should hold on to the result.
     */
    public static LoginService loginService() {
        return service(LoginService.class);
    }

    public static FrogService frogService() {
        return service(FrogService.class);
    }

    public static PermissionService permissionService() {
        return service(PermissionService.class);
    }

    public static UserService userService() {
        return service(UserService.class);
    }

    public static UserCenterService userCenterService() {
        return service(UserCenterService.class);
    }

    public static AppService appService() {
        return service(AppService.class);
    }

    public static VideoExerciseService videoExerciseService() {
        return service(VideoExerciseService.class);
    }

    public static PlayVideoService playVideoService() {
        return service(PlayVideoService.class);
    }

    public static ExpWebViewService expWebViewService() {
        return service(ExpWebViewService.class);
    }

    public static RouterService routerService() {
        return service(RouterService.class);
    }

    public static LittleTeacherPlayerService littleTeacherPlayerService() {
        return service(LittleTeacherPlayerService.class);
    }

    public static LittleTeacherService littleTeacherService(){
        return service(LittleTeacherService.class);
    }

    /**
     * The method name differs from the interface name LittleTeacherScreenRecordService. Its
     * behavior matches the other accessors: a registered implementation, or else a new
     * DefaultLittleTeacherScreenRecordService.
     */
    public static LittleTeacherScreenRecordService screenRecordService() {
        return service(LittleTeacherScreenRecordService.class);
    }

    public static CouponService couponService(){
        return service(CouponService.class);
    }

    public static HomeService homeService(){
        return service(HomeService.class);
    }

    /**
     * Resolves HCommentService, whose default is DefaultHCommentService from the comment package.
     */
    public static HCommentService hCommentService (){
        return service(HCommentService.class);
    }

    public static MaterialService materialService() {
        return service(MaterialService.class);
    }

    public static ReplayHelperService replayHelperService(){
        return service(ReplayHelperService.class);
    }

    public static EngineService engineService() {
        return service(EngineService.class);
    }

    public static FlutterService flutterService() {
        return service(FlutterService.class);
    }

    public static BasePlayVideoService basePlayVideoService() {
        return service(BasePlayVideoService.class);
    }

    /**
     * Resolves AddressSelectService. Its fallback is the DefaultAddressSelectServiceImpl branch,
     * not DefaultAddressService, which belongs to the separate AddressService interface.
     */
    public static AddressSelectService addressSelectService() {
        return service(AddressSelectService.class);
    }

    public static PrivacyService privacyService() {
        return service(PrivacyService.class);
    }

    public static FragmentLogService fragmentLogService() {
        return service(FragmentLogService.class);
    }

    public static PadModService padModService() {
        return service(PadModService.class);
    }

    /**
     * Same two-stage lookup as the other accessors. Registering a TutorInitService beforehand is
     * the only way for this method to return something other than a new default.
     */
    public static TutorInitService tutorInitService() {
        return service(TutorInitService.class);
    }

    public static ExpandService expandService() {
        return service(ExpandService.class);
    }

    public static CommonWebViewInterfaceInjectorService commonWebViewInterfaceInjectorService() {
        return service(CommonWebViewInterfaceInjectorService.class);
    }

    /**
     * Final accessor. It resolves CommonLogManagementService, whose fallback is
     * DefaultCommonLogManagementServiceImpl, the last branch checked in service.
     */
    public static CommonLogManagementService commonLogManagementService() {
        return service(CommonLogManagementService.class);
    }

}
