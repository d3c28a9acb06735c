package xyz.zenrino.libcommon.utils

/**
 * A worker thread that calls onFun over and over until cancelled. setPause(true) holds the loop
 * (onPause is called once) until setPause(false). The callbacks run on the worker thread.
 */
class LoopTask(private val cb: ILoopCallback) : Thread() {

    interface ILoopCallback {
        fun onStart()
        fun onFun()
        fun onPause()
        fun onLoopEnd()
    }

    private val lock = Object()

    @Volatile
    private var mPause = false

    @Volatile
    private var mCancel = false

    fun setPause(pause: Boolean) {
        synchronized(lock) {
            mPause = pause
            lock.notifyAll()
        }
    }

    fun cancel() {
        synchronized(lock) {
            mCancel = true
            lock.notifyAll()
        }
    }

    /**
     * onStart runs once before the loop and onLoopEnd once after it. This holds whether cancel
     * ended the loop or an interrupt broke sleep or wait.
     */
    override fun run() {
        cb.onStart()
        try {
            while (!mCancel) {
                if (mPause) {
                    // Called each time a pause is entered, so pausing, resuming and pausing again
                    // calls it twice.
                    cb.onPause()
                    synchronized(lock) {
                        // The while guards against spurious wakeups. cancel also notifies, so a
                        // paused task still ends.
                        while (mPause && !mCancel) lock.wait()
                    }
                    continue
                }
                cb.onFun()
                // a short breath between calls, so a callback that returns at once does not spin
                sleep(INTERVAL)
            }
        } catch (e: InterruptedException) {
        }
        cb.onLoopEnd()
    }

    companion object {
        private const val INTERVAL = 20L
    }
}
