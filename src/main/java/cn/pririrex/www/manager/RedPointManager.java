package cn.pririrex.www.manager;

import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.text.format.DateUtils;
import android.util.Log;

import cn.pririrex.www.entities.CircleMessageManagerInfo;
import cn.pririrex.www.events.LoginManager;

import data.VipcApiFactory;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 小红点管理类，负责从后台获取消息通知，并在有需要时通知所有注册的listeners来更新
 */

public class RedPointManager {

    private Handler handler;
    private Runnable refreshTask;
    private CircleMessageManagerInfo messageInfo = new CircleMessageManagerInfo();
    static private RedPointManager instance = null;
    /**
     * Keyed by source, so registering again with the same source replaces that source's earlier
     * listener.
     */
    private ArrayMap<Enum,RedPointListener> listeners = new ArrayMap<>();

    private RedPointManager(){
    }

    public static synchronized RedPointManager getInstance() {
        if(instance == null) {
            instance = new RedPointManager();
        }
        return instance;
    }

    /**
     * 通知所有注册的该类的callbacks更新小红点
     *
     * */
    private void notifyListeners(){
        // Listeners run synchronously on the calling thread, in map order.
        for(Enum key : listeners.keySet()){
            listeners.get(key).updateRedPoint();
        }
    }

    private void fetchMessageInfo(){
        // When logged out, no request is made and the current counts stay as they are.
        if(!LoginManager.getInstance().isLoggedIn()) return;
        VipcApiFactory.getCommunityProviders().checkRedPoint()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CircleMessageManagerInfo>() {
                    @Override
                    public void onCompleted() {
                        // Listeners are told only on completion, after onNext stored the new info.
                        // On error the old counts remain and nobody is notified.
                        notifyListeners();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CircleMessageManagerInfo messageManagerInfo) {
                        RedPointManager.this.messageInfo = messageManagerInfo;
                    }
                });
    }

    /**
     * Starts polling for message infos
     */
    public void startPolling(){
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one. A loop started before is stopped, so one poll runs at a time.
        if (handler != null) handler.removeCallbacks(refreshTask);
        handler = new Handler();
        refreshTask = new Runnable() {
            @Override
            public void run() {
                fetchMessageInfo();
                // The task reposts itself every minute, so polling continues
                // until its callbacks are removed from this handler.
                handler.postDelayed(this, DateUtils.MINUTE_IN_MILLIS);
                Log.i("dzj","refresh");
            }
        };
        handler.post(refreshTask);
    }

    /**
     * Unregisters listeners
     *
     * */
    public void unregister(RedPointSource source) {
        listeners.remove(source);
    }

    public void register(RedPointSource source, RedPointListener listener){
        listeners.put(source,listener);
        // A new listener sees existing counts at once instead of waiting for the next poll.
        if (hasNewMessage())
            listener.updateRedPoint();
    }

    public int getFansCount(){
        return messageInfo.getNewFansCount();
    }

    public int getNoticeCount(){
        // Chat and solution notices share one badge count; interest is not included.
        return messageInfo.getNewChatNoticeCount() + messageInfo.getNewSolutionNoticeCount();
    }

    public boolean hasNewMessage(){
       // Includes interest, unlike hasNoFansOrNotices.
       return messageInfo.getNewFansCount() > 0
               || messageInfo.getNewChatNoticeCount() > 0
               || messageInfo.getNewInterestCount() > 0
               || messageInfo.getNewSolutionNoticeCount() > 0;
    }

    public void clearFans(){
        // Listeners are notified only when a count actually drops from nonzero.
        boolean fansCleared = messageInfo.getNewFansCount() > 0;
        if(fansCleared) {
            messageInfo.setNewFansCount(0);
            notifyListeners();
        }
    }

    public void clearNotices(){
        boolean noticesCleared = messageInfo.getNewChatNoticeCount() > 0
                || messageInfo.getNewSolutionNoticeCount() > 0;
        if(noticesCleared){
            messageInfo.setNewChatNoticeCount(0);
            messageInfo.setNewSolutionNoticeCount(0);
            notifyListeners();
        }
    }

    public void clearInterest(){
        boolean interestCleared = messageInfo.getNewInterestCount() > 0;
        if(interestCleared) {
            messageInfo.setNewInterestCount(0);
            notifyListeners();
        }
    }

    public void reset(){
        messageInfo = new CircleMessageManagerInfo();
        // Notifies even when everything was already clear.
        notifyListeners();
    }

    public boolean isAllClear(){
        return messageInfo.getNewFansCount() == 0
                && messageInfo.getNewChatNoticeCount() == 0
                && messageInfo.getNewSolutionNoticeCount() == 0
                && messageInfo.getNewInterestCount() == 0;
    }

    public boolean hasNoFansOrNotices(){
        return messageInfo.getNewFansCount() == 0
                && messageInfo.getNewChatNoticeCount() == 0
                && messageInfo.getNewSolutionNoticeCount() == 0;
    }

    public static interface RedPointListener {
        public void updateRedPoint();
    }

    public static enum RedPointSource {
        CIRCLE_ENTER,
        MAIN_ACTIVITY,
        PERSONAL_ACTIVITY,
        CIRCLE_ACTIVITY,
        CIRCLE_BASE_MAIN_ACTIVITY,
        CIRCLE_MY_SHEET_ACTIVITY,
        CIRCLE_MAIN_FRAGMENT;
    }


}
