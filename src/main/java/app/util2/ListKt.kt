/*
 * Makes this ArrayList equal to target in place, trimming extra tail items, overwriting shared
 * indices and appending the rest, keeping the same list object.
 */
package app.util2

fun <T> ArrayList<T>.syncList(target: List<T>) {
    if (target.isEmpty()) {
        clear() // リストをクリア
        return
    }

    // 余分な要素を削除
    while (size > target.size) {
        removeAt(target.size)
    }

    // 共通の範囲を更新
    for (i in 0 until minOf(size, target.size)) {
        this[i] = target[i] // 値を更新
    }

    // 追加の範囲を処理
    if (target.size > size) {
        addAll(target.subList(size, target.size)) // 超えた部分をすべて追加
    }
}
