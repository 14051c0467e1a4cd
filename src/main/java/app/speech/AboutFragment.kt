/*
 * Shows an about screen with a fixed version label in its header and four tappable rows. The ids
 * registered in onCreate are the ones that onBindingClick dispatches on. Three rows open web pages
 * whose addresses come from AppConfig. The fourth row asks the server for a version check, and any
 * other id is ignored.
 */
package app.speech

import com.bs.chat.R

import android.os.Bundle
import android.view.View
import app.binding.HeaderBinding
import app.chat.AppConfig
import app.chat3.ErrorLogConsumer5
import app.chat3.ShowDetailConsumer
import app.http.Http
import app.http.RequestTask
import app.model.AppUpdate
import app.navigation.openWebPageFromFragment
import app.http.life
import app.ui2.BaseToolbarFragment

class AboutFragment : BaseToolbarFragment<HeaderBinding>() {

    override fun onViewBound(binding: HeaderBinding, savedInstanceState: Bundle?) {
        // The header text is a literal, so it stays the same whatever build is installed.
        binding.titleText.text = "V1.0.0"
    }

    override fun onBindingClick(binding: HeaderBinding, v: View) {
        when (v.id) {
            R.id.userAgreementBtn -> {
                openWebPageFromFragment(AppConfig.userAgreementUrl)
            }

            R.id.telecomBtn -> {
                // Unlike the other two links, this address comes from a keyed lookup in the
                // configs map rather than from a dedicated property.
                openWebPageFromFragment(AppConfig.configs["TelecomNetworkFraud"])
            }

            R.id.privacyPolicyBtn -> {
                openWebPageFromFragment(AppConfig.privacyPolicyUrl)
            }

            R.id.updateBtn -> {
                // A plain GET with no parameters; its response is parsed into AppUpdate, tied to
                // this fragment's lifecycle through life, and handed to ShowDetailConsumer, while
                // errors go to ErrorLogConsumer5.
                val param = Http.get("/api/v1/AppConfig/CheckAppVersion")
                val parser = app.http.ResponseParser(AppUpdate::class.java)
                RequestTask(param, parser).life(this)
                    .subscribe(ShowDetailConsumer(this), ErrorLogConsumer5)
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.hereabouts)
        layoutId = R.layout.setting_about
        // Only these four ids reach onBindingClick; a tap on any other view falls into its empty
        // else branch.
        addClickableIds(
            R.id.telecomBtn,
            R.id.privacyPolicyBtn,
            R.id.userAgreementBtn,
            R.id.updateBtn
        )
    }
}
