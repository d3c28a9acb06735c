/*
 * Acts as a no-argument factory that returns a new MyParticipantsPresenter on each call.
 */
package com.welretra.mine.activity

import com.welretra.mine.module.MyParticipantsPresenter

/**
 * description：MyParticipantsPresenter创建工厂
 */
internal object PresenterFactory : () -> MyParticipantsPresenter {
    override fun invoke(): MyParticipantsPresenter {
        return MyParticipantsPresenter()
    }
}
