package com.garlatec.android.domain.entity.logging
