// Stand-in for the unserved Microsoft Clarity SDK (session recording), offline: config holder only.
package com.microsoft.clarity

class ClarityConfig(val projectId: String)
