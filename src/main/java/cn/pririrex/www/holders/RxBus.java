/*
 * Single process-wide event bus: post pushes any object into one subject, and toObservable returns
 * that subject itself, so each subscriber gets the mixed stream and picks out the event classes it
 * needs.
 */
package cn.pririrex.www.holders;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线: post 发出的对象在发送线程上交给当时所有的订阅者
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    /**
     * The serialized wrapper lets several threads call onNext at once without breaking Rx's rule
     * that emissions arrive one at a time.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
