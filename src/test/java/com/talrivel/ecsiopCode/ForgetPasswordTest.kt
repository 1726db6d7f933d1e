/*
 * Drives the forgotten-password flow through Robolectric, starting on the login screen. An empty
 * or malformed phone number is rejected there by toast. A valid number opens ForgetActivity with
 * the number carried over. There the send button requests a captcha, which the test reads back
 * from server state, and its countdown is run out on the paused main looper. Each invalid
 * submission is checked by its toast before the valid one closes the screen, and a final login
 * proves the new password took effect.
 */
package com.talrivel.ecsiopCode

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.talrivel.ecsiopCode.module.login.ForgetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class ForgetPasswordTest : StandInTest() {

    @Test
    fun resetPasswordWithCaptchaThenLogInWithIt() {
        val login = launch().get()
        fun forget(phone: String) {
            login.findViewById<TextView>(R.id.userphone)!!.text = phone
            login.findViewById<View>(R.id.forget_password)!!.performClick()
        }
        forget("")
        waitToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7")
        // The number starts with 1 but its second digit is 2, so it is rejected before the reset
        // screen opens, unlike "13800000001" below.
        forget("12800000001") // second digit 2: no mobile number
        waitToast("\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e\u65e0\u6cd5\u4fee\u6539\u5bc6\u7801")
        forget("13800000001")
        val forget = next(login, ForgetActivity::class.java).get()
        assertEquals("13800000001", text(forget, R.id.phoneNum))

        val send = forget.findViewById<TextView>(R.id.tv_send)!!
        send.performClick()
        waitToast("发送成功")
        val captcha = server.state().captcha("13800000001")!!
        assertFalse(send.isClickable)
        assertEquals("60", send.text.toString())
        // Idling the main looper for 61 seconds runs every queued countdown tick past zero, after
        // which the label and clickability return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("获取验证码", send.text.toString())
        assertTrue(send.isClickable)

        fun submit(code: String, password: String, again: String, toast: String) {
            // Clearing recorded toasts makes waitToast match only the toast this submission
            // produces, not one left by an earlier call.
            ShadowToast.reset()
            forget.findViewById<TextView>(R.id.et_yanzhengma)!!.text = code
            forget.findViewById<TextView>(R.id.userPassword)!!.text = password
            forget.findViewById<TextView>(R.id.et_rePassword)!!.text = again
            forget.findViewById<View>(R.id.btn_forget)!!.performClick()
            waitToast(toast)
        }
        submit("", "New@pass2025", "New@pass2025", "验证码不能为空")
        submit(captcha, "Ne@pas1", "Ne@pas1", "请输入符合长度的密码")
        submit(captcha, "New@pass2025New@pass2", "New@pass2025New@pass2", "请输入符合长度的密码") // 21 chars
        submit(captcha, "newpass2025", "newpass2025", "密码强度太低，请重新设置")
        submit(captcha, "New@pass2025", "New@pass2026", "两次密码不一致")
        submit(captcha + "0", "New@pass2025", "New@pass2025", "验证码错误")
        submit(captcha, "New@pass2025", "New@pass2025", "提交成功")
        assertTrue(forget.isFinishing)

        // Logging in with the new password confirms the server stored it.
        loginToMain("worker01", "New@pass2025")
    }
}
