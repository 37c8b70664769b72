/*
 * Starts the given intent from the given activity and then finishes that activity, so the screen
 * the intent opens takes its place. VebkingActivity's web client builds one with a null
 * continuation and hands it to TaskLauncher.launch. create copies the activity and intent into a
 * fresh instance, and invokeSuspend does the start-then-finish and returns VoidResult.INSTANCE.
 */
package com.lorvatro.kingofthesands.sandsosnov;

import results.VoidResult;

import callbacks.TaskContinuation;

import lambdas.SuspendTask;
import lambdas.TaskMetadata;

import functions.AttributionCallback;

import android.content.Intent;

@TaskMetadata(c = "com.lorvatro.kingofthesands.sandsosnov.VebkingActivity$Zheneprivet$shouldInterceptRequest$1", f = "VebkingActivity.kt", l = {}, m = "invokeSuspend")
public final class InterceptLaunchCoroutine extends SuspendTask implements AttributionCallback {
    public final Intent intent;
    public final VebkingActivity activity;
    public InterceptLaunchCoroutine(VebkingActivity activity, Intent intent, TaskContinuation<? super InterceptLaunchCoroutine> continuation) {
        super(2, (TaskContinuation) continuation);
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        VoidResult result = VoidResult.INSTANCE;
        tasks.ResultCheck.checkResult(result);
        // invoke checks its own constant result rather than an incoming value, then does the same
        // start-then-finish as invokeSuspend.
        activity.startActivity(intent);
        activity.finish();
        return result;
    }


    @Override
    public final TaskContinuation<VoidResult> create(Object value, TaskContinuation<?> continuation) {
        return (TaskContinuation<VoidResult>) (TaskContinuation) new InterceptLaunchCoroutine(this.activity, intent, (TaskContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        tasks.ResultCheck.checkResult(result);
        activity.startActivity(intent);
        activity.finish();
        return VoidResult.INSTANCE;
    }
}
