/*
 * Callback run when a transition fires; DONOTHING runs nothing.
 */
package com.github.brinebex.common;

public interface Executor {
    public void exec();
    public final static Executor DONOTHING=new VoidExecutor();
}
