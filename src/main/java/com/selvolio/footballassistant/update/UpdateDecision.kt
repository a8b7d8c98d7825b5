package com.selvolio.footballassistant.update

// What evaluateUpdate finds: whether to offer the release and whether it must be installed
data class UpdateDecision(val available: Boolean, val required: Boolean)
