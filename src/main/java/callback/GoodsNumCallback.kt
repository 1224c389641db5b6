package callback

/**
 * Tells the batch-pay goods rows which kind of goods the order holds (GoodsTypeEnum type).
 */
interface GoodsNumCallback {
    fun getNftType(): Int?
}
