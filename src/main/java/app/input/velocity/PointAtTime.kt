package app.input.velocity

/**
 * 定义一个带有时间戳的点。
 */
data class PointAtTime(
    /** 打包的坐标。 */
    val point: Long,

    /** 采样时间。 */
    val time: Long,
)
