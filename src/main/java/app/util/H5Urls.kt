/*
 * Builds the web addresses of the law-policy and service-agreement pages and opens them in the
 * in-app H5 page. Each URL is made of the policy service base URL, then a brand directory, then an
 * optional language folder, then a file name. openLawPolicy and openServiceAgreement pass the
 * result, with a localized title, to the "/hybrid/h5" route. Every brand test compares two fixed
 * literals, and with "Acme" none of them match, so the default directory and file names are the
 * ones used.
 */
package app.util

import ai.solvovex.remotecontrol.MainApplication
import ai.solvovex.remotecontrol.R
import android.os.Build
import android.text.TextUtils
import app.ui.util.AppDataUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.dorrovo.argracesdk.ArgSessionManager
import com.dorrovo.argracesdk.utils.ArgSystemUtils
import java.util.Locale

fun getLangPathSuffix(): String {
    val languageCode =
        AppDataUtils.getAppLocale(MainApplication.instance).getLanguage()
    // Any Chinese locale, whatever its region, gets no suffix; every other language gets the
    // English folder.
    return if (languageCode == Locale.CHINA.language) {
        ""
    } else {
        "/en"
    }
}

fun getBrandPath(): String {
    // 按品牌选择页面目录
    if (TextUtils.equals("Acme", "Orchid")) {
        return "public/meiSheng"
    }
    if (TextUtils.equals("Acme", "Comet")) {
        return "public/xinghong"
    }
    if (TextUtils.equals("Acme", "Harbor")) {
        return "public/starSmart"
    }
    if (TextUtils.equals("Acme", "Nova")) {
        return "public/starSmart"
    }
    return "public/light"
}

fun getPolicyBaseUrl(): String {
    // Paths are appended straight after this value, so any separator between them comes only from
    // the base URL itself.
    return ArgSystemUtils.policyServiceBaseUrl(ArgSessionManager.sharedInstance().systemSettings)
}

fun getLawPolicyUrl(): String {
    return if (TextUtils.equals("Acme", "Orchid")) {
        "${getPolicyBaseUrl()}${getBrandPath()}/MSONSmart_law_policy.html"
    } else if (TextUtils.equals("Acme", "Comet")) {
        "${getPolicyBaseUrl()}${getBrandPath()}${getLangPathSuffix()}/XingHongSmart_law_policy.html"
    } else if (TextUtils.equals("Acme", "Harbor")) {
        "${getPolicyBaseUrl()}${getBrandPath()}${getLangPathSuffix()}/BrowaySmart_law_policy.html"
    } else if (TextUtils.equals("Acme", "Nova")) {
        "${getPolicyBaseUrl()}${getBrandPath()}${getLangPathSuffix()}/StarSmart_law_policy.html"
    } else {
        // 法律政策
        val languageCode =
            AppDataUtils.getAppLocale(MainApplication.instance).getLanguage()
        // Non-Chinese locales always use the "/en" folder under the brand path, for example base +
        // "public/light/en/law_policy.html".
        if (languageCode == Locale.CHINA.language) {
            val brand = Build.BRAND
            // The brand is matched case-insensitively: on a Chinese locale, a Huawei or Honor
            // device gets base + "public/illuminance/law_policy.html", and any other device gets
            // base + "public/light/law_policy.html".
            val isHuawei = brand.equals("huawei", true) || brand.equals("honor", true)
            "${getPolicyBaseUrl()}${if (isHuawei) "public/illuminance" else "public/light"}/law_policy.html"
        } else {
            "${getPolicyBaseUrl()}${getBrandPath()}/en/law_policy.html"

        }
    }
}

/**
 * With the default brand, a Chinese locale gives base + "public/light/service_agreement.html" and
 * every other locale gives base + "public/light/en/service_agreement.html".
 */
fun getServiceAgreementUrl(): String {
    return if (TextUtils.equals("Acme", "Orchid")) {
        "${getPolicyBaseUrl()}${getBrandPath()}/MSONSmart_service_agreement.html"
    } else if (TextUtils.equals("Acme", "Comet")) {
        "${getPolicyBaseUrl()}${getBrandPath()}${getLangPathSuffix()}/XingHongSmart_service_agreement.html"
    } else if (TextUtils.equals("Acme", "Harbor")) {
        "${getPolicyBaseUrl()}${getBrandPath()}${getLangPathSuffix()}/BrowaySmart_service_agreement.html"
    } else if (TextUtils.equals("Acme", "Nova")) {
        "${getPolicyBaseUrl()}${getBrandPath()}${getLangPathSuffix()}/StarSmart_service_agreement.html"
    } else {
        // 服务协议
        "${getPolicyBaseUrl()}${getBrandPath()}${getLangPathSuffix()}/service_agreement.html"
    }
}

fun openLawPolicy() {
    val url = getLawPolicyUrl()
    ARouter.getInstance()
        .build("/hybrid/h5")
        .withString("title", StringUtils.getString(R.string.law_and_policy))
        .withString("url", url)
        .navigation()
}

fun openServiceAgreement() {
    val url = getServiceAgreementUrl()
    ARouter.getInstance()
        .build("/hybrid/h5")
        .withString("title", StringUtils.getString(R.string.service_agreement))
        .withString("url", url)
        .navigation()
}
