// Stand-in for the photo picker module's obfuscated b.a.a.a.e.a_2: a Subscriber that passes every event on to the one it wraps.
package b.a.a.a.e;

import rx.Subscriber;

public class a_2<T> extends Subscriber<T> {
    private final Subscriber<? super T> actual;

    public a_2(Subscriber<? super T> actual) {
        super(actual);
        this.actual = actual;
    }

    @Override
    public void onCompleted() {
        actual.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        actual.onError(e);
    }

    @Override
    public void onNext(T t) {
        actual.onNext(t);
    }
}
