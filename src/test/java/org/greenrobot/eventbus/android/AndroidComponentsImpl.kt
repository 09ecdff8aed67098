package org.greenrobot.eventbus.android

import org.greenrobot.eventbus.Logger

/**
 * Test-only stand-in for the class of EventBus's Android library (`org.greenrobot:eventbus` AAR),
 * which the build doesn't carry (pom has `eventbus-java` alone). Without it `EventBus.register`
 * in MainActivity.onCreate throws under Robolectric. The app subscribes with the default POSTING
 * mode only, so no main-thread poster is needed.
 */
class AndroidComponentsImpl : AndroidComponents(Logger.SystemOutLogger(), null)
