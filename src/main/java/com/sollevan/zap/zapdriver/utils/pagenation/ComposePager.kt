package com.sollevan.zap.zapdriver.utils.pagenation

/**
 * Loads a list page by page: each onLoadNextData requests the page of the current key, then moves
 * the key on with getNextKey and hands the items to onSuccess. A call made while a request runs is
 * ignored; onReset starts again from startKey.
 */
class ComposePager<Key : Any, Model>(
    private val startKey: Key,
    private val onLoadStateChange: (Boolean) -> Unit,
    private val onRequest: suspend (nextKey: Key) -> Result<List<Model>>,
    private val getNextKey: suspend (List<Model>) -> Key,
    private val onError: suspend (Throwable?) -> Unit,
    private val onSuccess: suspend (items: List<Model>, newKey: Key) -> Unit,
) : Pager<Key, Model> {

    private var currentKey = startKey
    private var isMakingRequest = false

    override suspend fun onLoadNextData() {
        if (isMakingRequest) return
        isMakingRequest = true
        onLoadStateChange(true)
        val result = try {
            onRequest(currentKey)
        } catch (e: Throwable) {
            onLoadStateChange(false)
            throw e
        } finally {
            isMakingRequest = false
        }
        val items = result.getOrElse {
            onError(it)
            onLoadStateChange(false)
            return
        }
        currentKey = getNextKey(items)
        onSuccess(items, currentKey)
        onLoadStateChange(false)
    }

    override fun onReset() {
        currentKey = startKey
    }
}
