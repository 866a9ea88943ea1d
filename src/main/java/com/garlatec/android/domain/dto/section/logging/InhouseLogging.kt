package com.garlatec.android.domain.dto.section.logging
