package xyz.zenrino.libcommon.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * App-wide event bus. Each event is posted under a code from RxConstants; a receiver gets only
 * the events of its code whose payload is of the class it asks for.
 */
class RxBus {

    /**
     * Serialized so posts may come from several threads. A PublishSubject replays nothing, so
     * subscribers get only events posted after they subscribe.
     */
    private val mBus: Subject<Action> = PublishSubject.create<Action>().toSerialized()

    fun postWithCode(code: Int, obj: Any) {
        mBus.onNext(Action(code, obj))
    }

    fun <T> toObservableWithCode(code: Int, clazz: Class<T>): Observable<T> {
        // Events under this code whose payload is of another class are dropped without error.
        return mBus.filter { it.code == code }
            .map { it.data }
            .ofType(clazz)
    }

    companion object {
        @JvmField
        val default = RxBus()

        @JvmStatic
        fun getDefault(): RxBus = default
    }
}
