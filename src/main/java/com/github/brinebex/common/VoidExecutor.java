/*
 * No-op implementation behind Executor.DONOTHING; exec returns at once.
 */
package com.github.brinebex.common;

class VoidExecutor implements Executor {

    @Override
    public void exec() {
        return;
    }
}
