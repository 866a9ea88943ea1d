/*
 * Declares a modal variant that adds nothing to ModalReactActivityBase.
 */
package com.garlatec.android.ui.activity.main

import app.main.callbacks.ModalReactActivityBase

class AblyReactModalActivity : ModalReactActivityBase() {}
