// Stand-in for the unserved Varioqub AppMetrica adapter, offline: only its constructor.
package com.yandex.varioqub.appmetricaadapter

import android.content.Context

class AppMetricaAdapter(context: Context)
