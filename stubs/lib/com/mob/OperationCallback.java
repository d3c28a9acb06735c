// Stand-in for MobSDK's callback type (com.mob, not served by any registry): told how an SDK operation ended.
package com.mob;

public interface OperationCallback<T> {
    void onComplete(T data);

    void onFailure(Throwable t);
}
