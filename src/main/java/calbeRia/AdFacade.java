/*
 * Keeps one shared AdFacade that routes the app's ad work to its SDKs and ads.AdManager. The
 * Application overload of init reads the config map, starts AdPlatform and the other SDKs, and,
 * when net-opt is supported, relays net-opt changes to AdPlatform through a handler post. The
 * Activity overload hands the banner container to AdManager and registers the revenue and ad
 * listeners, which turn ad events into EngineDispatcher calls. Show and check methods delegate to
 * AdManager, while the misc-mediation methods do nothing or return false unless
 * FeatureSwitches.isMiscMediationEnabled() is true.
 */
package calbeRia;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.appsflyer.AdPlatform;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.appsflyer.netopt.netopt.listener.NetOptListener;
import com.appsflyer.AppHolder;
import com.appsflyer.FeatureSwitches;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告管理器，封装各广告平台初始化、广告加载与展示等通用逻辑
 */

public class AdFacade {
	/**
	 * Filled by the static block below, which runs after INSTANCE is built; the constructor does
	 * not read it.
	 */
	private static String TAG = "";
	private static final AdFacade INSTANCE = new AdFacade();

	static {
		TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{},"");
	}

	private AdFacade() {
	}

	/** 获取单例 */
	public static AdFacade getInstance() {
		return INSTANCE;
	}

	private boolean initialized = false;


	/**
	 * 初始化广告SDK
	 *
	 * @param application Application
	 */
	public void init(final Application application) {
		// A null map skips every SDK start and the net-opt listener, leaving only the error log.
		final Map<String,String> originInfoMap = TalnoVel.ConfigManager.getInstance().getMap();
		if(originInfoMap!=null){
			//AppsFlyer初始化
			final boolean shouldListenNetOpt = FeatureSwitches.isNetOptSupported();//是否支持优选网
			// Runs before initSdks, which reads the media source back from AdPlatform.
			AdPlatform.init(application, originInfoMap, shouldListenNetOpt);//激活AppsFlyerLib
			initSdks(application, originInfoMap);//初始化其它sdk等

			if(shouldListenNetOpt){//如果支持优选网，则为netopt设置监听器
				// Registered only after AdPlatform.init, so state changes reach an initialized
				// platform.
				NetOptCtrl.getInstance().setNetOptListener(new NetOptListener() {
					@Override
					public void onEnable(final boolean enabled) {
						// Posts to AppEnvironment's handler so setNetOptEnabled runs on that
						// handler's thread, not the one delivering onEnable; any failure in
						// getting the handler or posting is caught and printed.
						try{AppEnvironment.getHandler().post(new Runnable() {
							@Override
							public void run() {
								//将优选网启用状态传给AppsFlyer模块
								AdPlatform.setNetOptEnabled(enabled);
							}
						});
					}catch (Exception e){e.printStackTrace();}
					}
				});
			}
		}else{
			Log.e(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{},""));
		}
	}

	//初始化各个媒体sdk等
	private void initSdks(final Application application, final Map<String,String> originInfoMap){
		// Priority manager starts before any mediation SDK in this method.
		ElneFen.AdPriorityManager.getInstance().init();

		//初始化admob sdk，applvn sdk
		if(FeatureSwitches.isMiscMediationEnabled()){
			// Passes the new-day flag from AppHolder along with the config map.
			MediationMiscSdk.init(application, originInfoMap,AppHolder.getIsNewDay());
		}

		//判断是否需要广告转换事件
		String currMid = AdPlatform.getMediaSource();
		// TextUtils.equals accepts null on either side, so a null media source is compared without
		// throwing.
		if(!TextUtils.equals(currMid,NjVGPhg_legend.StringDecoder.decode(new byte[]{},""))){
			Log.d(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{},""));
		}else{
			Log.d(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{},""));
			// Only on a media-source match does this extra setup receive the Application and the
			// config map.
			com.appsflyer.ad.ctrl.admob.NjVGPhg_legend_2.sHO01V8_legend().NjVGPhg_legend(application,originInfoMap);
		}




	}

	/**
	 * Returns null for an empty input or any JSON error; otherwise a map of the top-level entries.
	 */
	private Map<String,String> parseJsonStrToMap(final String jsonStr){
		if(TextUtils.isEmpty(jsonStr)) return null;
		try {
			final JSONObject jsonObject = new JSONObject(jsonStr);
			Map<String,String> resultMap = new HashMap<>();
			final Iterator<String> it = jsonObject.keys();
			while (it.hasNext()){
				String key = it.next();
				// Empty keys are dropped.
				if(TextUtils.isEmpty(key)) continue;
				String value = "";
				// getString coerces non-string values to text, so numbers and booleans are kept as
				// strings.
				if(jsonObject.has(key)) value = jsonObject.getString(key);
				// Entries whose value equals the decoded string are left out of the result.
				if(!TextUtils.equals(value,NjVGPhg_legend.StringDecoder.decode(new byte[]{},""))) resultMap.put(key,value);
			}
			return resultMap;
		}catch (Exception e){ e.printStackTrace(); }
		return null;
	}


	/**
	 * The JSON text is passed through unchanged; this class does not parse it.
	 */
	public void handleSdkPriority(String sdkPriorityJson) {
		ads.AdManager.getInstance().handleSdkPriority(sdkPriorityJson);
	}


	public void handleAdsInterstitialPriority(String interstitialPriorityJson) {
		ads.AdManager.getInstance().handleAdsInterstitialPriority(interstitialPriorityJson);
	}


	public void handleIconAdConfig(String iconAdConfigJson) {
		ads.AdManager.getInstance().handleIconAdConfig(iconAdConfigJson);
	}


	/**
	 * 注册广告平台监听器
	 *
	 * @param activity           Activity
	 * @param bannerAdContainerViewGroup Banner广告控件容器
	 */
	public void init(Activity activity, ViewGroup bannerAdContainerViewGroup) {
		// AdManager gets the Activity and banner container before any listener is attached.
		ads.AdManager.getInstance().init(activity, bannerAdContainerViewGroup);
		//初始化Applvn Ad sdk
		if(FeatureSwitches.isMiscMediationEnabled()) MediationMiscSdk.init(activity);


		//AppsFlyer平台服务监听器
		AdPlatform.setListener(new ResultCallback() {
			@Override
			public void onResult(final String eventName) {
				//事件上报加入队列
				velleTix.EngineDispatcher.getInstance().onAdRevenue(eventName);
				// The same event name reaches both trackers.
				PelraZo.AdRevenueTracker.getInstance().trackAdRevenue(eventName);
			}
		});

		// A single try covers all three setters, so an exception from one skips the listeners
		// after it.
		try {
			//激励广告
			ads.AdManager.getInstance().setRewardedListener(new AdListener() {
				@Override
				public void onAdDisplayed(String mediationTagId) {
					// Only rewarded displays bump the daily counter, before the event is queued.
					ElneFen.DailyCounter.getInstance().track();
					//事件上报加入队列
					velleTix.EngineDispatcher.getInstance().onRewardedVideoAdDisplayed(mediationTagId);
				}

				// Load results are not reported for rewarded ads.
				@Override
				public void onAdLoaded(String mediationTagId) {

				}

				@Override
				public void onAdLoadFailed(String mediationTagId) {

				}


				@Override
				public void onAdClicked(String mediationTagId) {
					velleTix.EngineDispatcher.getInstance().onRewardedVideoAdClicked(mediationTagId);
				}

				@Override
				public void onAdRewarded(String mediationTagId) {
					velleTix.EngineDispatcher.getInstance().onRewardedVideoAdRewarded(mediationTagId);
				}

				@Override
				public void onAdClosed(String mediationTagId) {
					velleTix.EngineDispatcher.getInstance().onRewardedVideoAdClosed(mediationTagId);
				}
			});

			//插屏广告
			ads.AdManager.getInstance().setInterstitialListener(new AdListener() {
				@Override
				public void onAdDisplayed(String mediationTagId) {
					velleTix.EngineDispatcher.getInstance().onInterstitialAdDisplayed(mediationTagId);
				}

				@Override
				public void onAdLoaded(String mediationTagId) {

				}

				@Override
				public void onAdLoadFailed(String mediationTagId) {

				}

				@Override
				public void onAdClicked(String mediationTagId) {
					velleTix.EngineDispatcher.getInstance().onInterstitialAdClicked(mediationTagId);
				}

				@Override
				public void onAdRewarded(String mediationTagId) {

				}

				@Override
				public void onAdClosed(String mediationTagId) {
					velleTix.EngineDispatcher.getInstance().onInterstitialAdClosed(mediationTagId);
				}
			});

			//banner广告
			ads.AdManager.getInstance().setBannerListener(new AdListener() {
				@Override
				public void onAdDisplayed(String mediationTagId) {
					velleTix.EngineDispatcher.getInstance().onBannerAdDisplayed(mediationTagId);
				}


				@Override
				public void onAdLoaded(String mediationTagId) {
				}

				@Override
				public void onAdLoadFailed(String mediationTagId) {

				}

				@Override
				public void onAdClicked(String mediationTagId) {
					velleTix.EngineDispatcher.getInstance().onBannerAdClicked(mediationTagId);
				}

				@Override
				public void onAdRewarded(String mediationTagId) {

				}

				@Override
				public void onAdClosed(String mediationTagId) {
					velleTix.EngineDispatcher.getInstance().onBannerAdClosed(mediationTagId);
				}
			});
		}catch (Exception e){e.printStackTrace();}
	}


	/**
	 * 是否有激励广告可以播放
	 *
	 * @return 返回true表示有激励广告可以播放，否则无
	 */
	public boolean hasRewardedVideo(final String key) {
		// Not gated by any feature switch; the key goes straight to AdManager.
		return ads.AdManager.getInstance().hasRewardedVideo(key);
	}


	public void sendRewardedEvent(String placement) {
		ads.AdManager.getInstance().sendRewardedEvent(placement);
	}


	public void sendInterstitialEvent(String placement) {
		ads.AdManager.getInstance().sendInterstitialEvent(placement);
	}


	public void showRewardedOrInterstitial(String placement) {
		// Goes straight to AdManager without the probability and interval checks that
		// showInterstitialAd applies.
		ads.AdManager.getInstance().showRewardedOrInterstitial(placement);
	}

	/**
	 * 播放激励广告
	 */
	public void showRewardedVideo(String videoCode) {
		// No availability check happens here; hasRewardedVideo answers that separately.
		ads.AdManager.getInstance().showRewardedVideo(videoCode);
	}

	/**
	 * 是否有插屏广告可以展示
	 *
	 * @return 返回true表示有插屏广告可以展示，否则无
	 */
	public boolean hasInterstitialAd(final String key) {
		return ads.AdManager.getInstance().hasInterstitialAd(key);
	}


	/**
	 * 展示插屏广告
	 */
	public void showInterstitialAd(String videoCode) {

		//判断是否达到命中概率才显示插屏广告
		if(!ixraRen.CommonUtils.isHitProbability(RalriMex.SdkFacade.getInstance().getInterstitialProbability())){
			// Reached when the probability roll from CommonUtils misses, so the ad is skipped
			// without touching AdManager.
			Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{},""));
			return;
		}

		//距记录的时间点不足配置的间隔（秒）时不显示插屏广告
		if(new Date().getTime() - ads.AdManager.getInstance().getLastInterstitialCloseTime() <
				RalriMex.SdkFacade.getInstance().getInterstitialInterval()*1000.0F){
			// Interval is in seconds and elapsed time in milliseconds: with an interval of 30, the
			// limit is 30000 ms, so a close 12000 ms ago gives 12000 < 30000 and the ad is
			// skipped, while 31000 ms passes.
			Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{},""));
			return;
		}

		// Reached only after both gates pass; whether an ad is loaded is left to AdManager.
		ads.AdManager.getInstance().showInterstitialAd(videoCode);
	}

	public void showBannerAd(final int adShowType) {
		// The show type goes to AdManager as given; no value is checked here.
		ads.AdManager.getInstance().showBannerAd(adShowType);
	}

	/**
	 * 隐藏Banner广告
	 */
	public void hideBannerAd() {
		ads.AdManager.getInstance().hideBannerAd();
	}


	/*-------------------------------------------------------------------------AppLvn Ad(applvn) 中间平台-----------------------------------------------------------------------------*/
	/**
	 * 展示 applvn ad 图标广告
	 */
	public void adFlyShowIconAd(final String positionId,final int leftMargin, final int bottomMarginDp,final int adWidth, final int adHeight,final boolean mirror){
		// When misc mediation is off this call does nothing and gives the caller no signal.
		if(FeatureSwitches.isMiscMediationEnabled()){
			MediationMiscSdk.adFlyShowIconAd(positionId, leftMargin, bottomMarginDp, adWidth, adHeight,mirror);
		}

	}

	/**
	 * 隐藏 applvn ad 图标广告
	 */
	public void adFlyHideIconAd(final String positionId) {
		if(FeatureSwitches.isMiscMediationEnabled()){
			MediationMiscSdk.adFlyHideIconAd(positionId);
		}
	}



	/*-------------------------------------------------------------------------Okspin(spin) 中间平台-----------------------------------------------------------------------------*/

	/**
	 * 预加载okspin ad 图标广告
	 */
	public void okSpinLoadIconAd(final String positionId) {
		if(FeatureSwitches.isMiscMediationEnabled()){
			MediationMiscSdk.okSpinLoadIconAd(positionId);
		}
	}

	/**
	 * 判断是否okspin的 图标广告 是否有广告可以展示
	 *
	 * @return 返回true表示有图标广告可以展示，否则无
	 */
	public boolean okSpinIsIconReady(final String positionId) {
		if(FeatureSwitches.isMiscMediationEnabled()){
			// Returns false when the switch is off, so callers see "not ready" rather than an
			// error.
			return MediationMiscSdk.okSpinIsIconReady(positionId);
		}
		return false;
	}

	/**
	 * 展示okspin ad 图标广告
	 */
	public void okSpinShowIconAd(final String positionId,final int marginLeftDp, final int marginBottomDp,final int widthDp, final int heightDp){
		if(FeatureSwitches.isMiscMediationEnabled()){
			// Sizes and margins pass through in the order given; no unit conversion happens here.
			MediationMiscSdk.okSpinShowIconAd(positionId, marginLeftDp, marginBottomDp, widthDp, heightDp);
		}

	}

	/**
	 * 隐藏okspinad 图标广告
	 */
	public void okSpinHideIconAd(final String positionId) {
		if(FeatureSwitches.isMiscMediationEnabled()){
			MediationMiscSdk.okSpinHideIconAd(positionId);
		}
	}

	/**
	 * 判断okspin ad 是否有广告可以展示
	 *
	 * @return 返回true表示有广告可以展示，否则无
	 */
	public boolean okSpinIsInteractiveReady(final String positionId) {
		if(FeatureSwitches.isMiscMediationEnabled()){
			// Same gate as okSpinIsIconReady: a disabled switch always reads as not ready.
			return MediationMiscSdk.okSpinIsInteractiveReady(positionId);
		}
		return false;
	}


	/**
	 * 展示 okspin  广告
	 */
	public void okSpinOpenInteractive(final String positionId){
		if(FeatureSwitches.isMiscMediationEnabled()){
			// Nothing checks readiness here; okSpinIsInteractiveReady does that separately.
			MediationMiscSdk.okSpinOpenInteractive(positionId);
		}
	}

	/*-------------------------------------------------------------------------Okspin(spin) 中间平台-----------------------------------------------------------------------------*/
	/*-------------------------------------------------------------------------Flat Ad 中间平台-----------------------------------------------------------------------------*/

	/**
	 * 展示 Flat 分类图标广告
	 */
	public void flatAdsShowIconAd(final String positionId,final int Top, final int bottomMargin,final int widthMargin, final int heightMargin) {
		if(FeatureSwitches.isMiscMediationEnabled()){
			// Arguments are forwarded in their declared order under the same switch.
			MediationMiscSdk.flatAdsShowIconAd(positionId, Top, bottomMargin, widthMargin, heightMargin);
		}

	}
	/**
	 * 隐藏flatads 图标广告
	 */
	public void flatAdsHideIconAd(final String positionId) {
		if(FeatureSwitches.isMiscMediationEnabled()){
			// Hiding is also a no-op while misc mediation is disabled.
			MediationMiscSdk.flatAdsHideIconAd(positionId);
		}
	}


}
