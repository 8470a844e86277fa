package unnamed;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import java.util.ArrayList;

/**
 * LiveData for one-off events: each value set reaches each observer once, so an observer added
 * later (a view built again) does not get the last event again.
 */
public class LiveEvent<T> extends MutableLiveData<T> {
    private final ArrayList<Once> observers = new ArrayList<>();

    @Override
    public void observe(LifecycleOwner owner, Observer<T> observer) {
        Once once = new Once(observer);
        observers.add(once);
        super.observe(owner, once);
    }

    @Override
    public void removeObserver(Observer<T> observer) {
        // Iterates a copy because matching wrappers are removed from the list.
        for (Once once : new ArrayList<>(observers)) {
            // LiveData removes the wrapper itself when its owner is destroyed, while callers pass
            // the observer they registered, so both match.
            if (once == observer || once.observer == observer) {
                observers.remove(once);
                super.removeObserver(once);
            }
        }
    }

    @Override
    public void setValue(T value) {
        // Flags every current observer before dispatch. An observer added later starts unflagged
        // and skips the stored value.
        for (Once once : observers) {
            once.pending = true;
        }
        super.setValue(value);
    }

    /** An event without a value. */
    public void call() {
        // Observers receive null.
        setValue(null);
    }

    private final class Once implements Observer<T> {
        final Observer<T> observer;
        boolean pending;

        Once(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T value) {
            if (pending) {
                // Cleared before delivery, so redelivery of the same value, as on resume, is
                // dropped.
                pending = false;
                observer.onChanged(value);
            }
        }
    }
}
