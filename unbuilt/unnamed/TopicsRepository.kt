/*
 * Wraps the callback-based Android TopicsManager in a suspend call. A gk2 is turned into a request
 * by x4.b, the result is awaited through x11 with the continuation, and each returned topic's
 * versions and id are copied into an hm6 inside an hk2. The open methods let subclasses replace
 * either conversion.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager

import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsRepository(val topicsManager: TopicsManager) {

    open suspend fun getTopics(params: gk2): hk2 {
        val request = buildRequest(params)

        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsManager.getTopics(request, Runnable::run, x11(continuation))
        }
        return toTopicsResult(response)
    }

    open fun buildRequest(params: gk2): GetTopicsRequest {
        return x4.b(params)
    }

    open fun toTopicsResult(response: GetTopicsResponse): hk2 {
        val topics = response.topics.map { topic ->
            hm6(
                topic.taxonomyVersion,
                topic.modelVersion,
                topic.topicId
            )
        }
        return hk2(topics, ix1.a)
    }
}
