/*
 * Runs the forgot-password screen: it takes a phone number from the starting intent, requests a
 * verification code, rates the new password as it is typed and submits the reset. A successful
 * code request disables the send view and starts a 60-second TimeCount that re-enables it, and
 * onDestroy cancels that timer. Submitting runs checkData first and calls changePwd only when no
 * check fails. The screen closes only when that call succeeds.
 */
package com.talrivel.ecsiopCode.module.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.TextView
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.databinding.ActivityForgetBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.login.bean.ForgetRequset
import com.talrivel.ecsiopCode.module.login.bean.ForgetResponse
import com.talrivel.ecsiopCode.network.OnSuccessObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.CheckPassWordUtils
import com.talrivel.ecsiopCode.utils.ToastUtils

class ForgetActivity : BaseActivity<ActivityForgetBinding>() {
    private lateinit var mPhoneId: String
    private var timeCount: TimeCount? = null

    companion object {
        /**
         * getStartIntent and initView both use this key, so the extra written by one is the one
         * read by the other.
         */
        private const val keyPhoneId: String = "keyPhoneId"
        fun getStartIntent(context: Context, phoneId: String): Intent {
            return Intent(context, ForgetActivity::class.java)
                .putExtra(keyPhoneId, phoneId)
        }
    }

    override fun initViewBinding(): ActivityForgetBinding = ActivityForgetBinding.inflate(layoutInflater)
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true, "忘记密码")
        // If the extra is missing, the phone field starts empty and the screen still opens.
        mPhoneId = intent.getStringExtra(keyPhoneId) ?: ""
        myViewBinding.phoneNum.setText(mPhoneId)
        myViewBinding.tvSend.setOnClickListener { sendRequest() }
        myViewBinding.btnForget.setOnClickListener { submit() }
        myViewBinding.tvHint.setOnClickListener {
            // The check compares the whole input type with the bare visible variation. The hidden
            // state set below is class text plus the password variation, which never equals it, so
            // the next click shows the password again.
            if (myViewBinding.userPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                myViewBinding.userPassword.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                myViewBinding.tvHint.setImageResource(R.mipmap.yincang_blue)
            } else {
                myViewBinding.userPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                myViewBinding.tvHint.setImageResource(R.mipmap.xianshi_blue)
            }
        }
        myViewBinding.tvRehint.setOnClickListener {
            // Same show/hide toggle as above, for the confirm-password field.
            if (myViewBinding.etRePassword.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                myViewBinding.etRePassword.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                myViewBinding.tvRehint.setImageResource(R.mipmap.yincang_blue)
            } else {
                myViewBinding.etRePassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                myViewBinding.tvRehint.setImageResource(R.mipmap.xianshi_blue)
            }
        }
        myViewBinding.userPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Strength shown: if CheckSecurity passes, level 3 is lit; otherwise level 2 is
                // lit if CheckMedium passes, else level 1.
                var check = CheckPassWordUtils.CheckSecurity(editable.toString())
                if (check) {
                    switchView("3")
                } else {
                    switchView("2")
                    check = CheckPassWordUtils.CheckMedium(editable.toString())
                    if (check) {
                        switchView("2")
                    } else {
                        switchView("1")
                    }
                }
            }
        })
    }

    private fun submit() {
        // checkData returns true when something is wrong, so any failed check stops here with its
        // toast already shown.
        if (checkData()) return
        val forgetRequset = ForgetRequset()
        forgetRequset.mobile = myViewBinding.phoneNum.getText().toString()
        forgetRequset.captcha = myViewBinding.etYanzhengma.getText().toString()
        // The confirm field is sent as the new password; checkData has already required it to
        // equal userPassword.
        forgetRequset.pwr = myViewBinding.etRePassword.getText().toString()
        ApiUtils.loginApi
            .changePwd(forgetRequset)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : OnSuccessObserver<ForgetResponse>(this@ForgetActivity){
                override fun onSuccess(response: ForgetResponse) {
                    ToastUtils.show("提交成功")
                    // Reached only after the server accepts the change.
                    finish()
                }
            })
    }

    override fun onDestroy() {
        // Stops the ticks so the timer does not keep writing to this screen's view after it is
        // destroyed.
        timeCount?.cancel()
        super.onDestroy()
    }

    /**
     * Counts down on the given view, writing the whole seconds left on each tick, then restores
     * the label and clickability at the end.
     */
    class TimeCount(millisInFuture: Long, countDownInterval: Long, var view: TextView) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            view.text = "获取验证码"
            view.isClickable = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction, e.g. 59400 ms left shows "59".
            view.text = (millisUntilFinished / 1000).toString() + ""
        }

    }

    /**
     * Checks run in order, and only the first failure is toasted.
     */
    private fun checkData(): Boolean {
        if (myViewBinding.etYanzhengma.getText().toString() == "") {
            ToastUtils.show("验证码不能为空")
            return true
        } else if (myViewBinding.userPassword.getText().toString().length < 8 || 21 <= myViewBinding.userPassword.getText().toString().length) {
            ToastUtils.show("请输入符合长度的密码")
            return true
        } else if (!CheckPassWordUtils.CheckSecurity(myViewBinding.userPassword.getText().toString())) {
            ToastUtils.show("密码强度太低，请重新设置")
            return true
        } else if (myViewBinding.userPassword.getText().toString() != myViewBinding.etRePassword.getText().toString()) {
            ToastUtils.show("两次密码不一致")
            return true
        }
        return false
    }

    private fun sendRequest() {
        val forgetRequset = ForgetRequset()
        forgetRequset.mobile = myViewBinding.phoneNum.getText().toString()
        ApiUtils
            .loginApi
            .sendCaptcha(forgetRequset)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : OnSuccessObserver<ForgetResponse>(this@ForgetActivity){
                override fun onSuccess(response: ForgetResponse) {
                    ToastUtils.show("发送成功")
                    // The send view stays unclickable until TimeCount.onFinish, so no new code
                    // request can start during the countdown.
                    myViewBinding.tvSend.setClickable(false)
                    // 60000 ms in total, updated every 1000 ms.
                    timeCount = TimeCount(60000, 1000, myViewBinding.tvSend)
                    timeCount!!.start()
                }

            })
    }

    /**
     * Colours the three strength bars. "1" paints the first orange and the others grey. "2" paints
     * the second orange and the third grey. "3" paints the second and third orange. "2" and "3"
     * leave the first bar unchanged, and any other value changes nothing.
     */
    private fun switchView(statusNum: String) {
        when (statusNum) {
            "1" -> {
                myViewBinding.first.setBackgroundColor(Color.parseColor("#F29332"))
                myViewBinding.second.setBackgroundColor(Color.parseColor("#C8C7C7"))
                myViewBinding.third.setBackgroundColor(Color.parseColor("#C8C7C7"))
            }
            "2" -> {
                myViewBinding.second.setBackgroundColor(Color.parseColor("#F29332"))
                myViewBinding.third.setBackgroundColor(Color.parseColor("#C8C7C7"))
            }
            "3" -> {
                myViewBinding.second.setBackgroundColor(Color.parseColor("#F29332"))
                myViewBinding.third.setBackgroundColor(Color.parseColor("#F29332"))
            }
            else -> {
            }
        }
    }
}
