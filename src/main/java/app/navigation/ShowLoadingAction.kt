package app.navigation

import app.effect3.Effect2

class ShowLoadingAction() : Effect2() {

    /// 가로 크기 비율
    val ratioWidth: Int = 9

    /// 세로 크기 비율
    val ratioHeight: Int = 16
}
