/*
 * Takes a fragment, a source string and an opaque data object, and when run gathers details of the
 * fragment's host activity and hands them, with source and data, to a DeepLinkLauncher. A launcher
 * calls invoke, which passes VoidResult.INSTANCE straight to invokeSuspend. create copies the
 * three fields into a fresh task for another continuation. The fields are final, so a task object
 * always runs with the values it was built with.
 */
package app.pelvimex;

import results.VoidResult;

import callbacks.TaskContinuation;

import lambdas.SuspendTask;
import lambdas.TaskMetadata;

import functions.AttributionCallback;

import android.provider.Settings;

import app.data.DataHolder;

import com.lorvatro.kingofthesands.sandsosnov.PelvimexFragment;
import com.lorvatro.kingofthesands.sandsosnov.SandsosnovActivity;

/**
 * Runs on a background thread with the conversion data: hands the source and data to a
 * DeepLinkLauncher on the fragment's host, which takes the deep link from the launching intent.
 */
@TaskMetadata(c = "app.pelvimex.PelvimexTask", f = "PelvimexTask.java", l = {}, m = "invokeSuspend")
public final class PelvimexTask extends SuspendTask implements AttributionCallback {
    public final PelvimexFragment fragment;
    public final String source;
    public final Object data;

    public PelvimexTask(PelvimexFragment fragment, String source, Object data, TaskContinuation<? super PelvimexTask> continuation) {
        // Arity 2 matches invoke's scope and continuation arguments, and the raw cast lets the
        // wildcard continuation be stored as SuspendTask's untyped completion.
        super(2, (TaskContinuation) continuation);
        this.fragment = fragment;
        this.source = source;
        this.data = data;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final TaskContinuation<VoidResult> create(Object obj, TaskContinuation<?> continuation) {
        // Builds a fresh task from this one's three fields for the given continuation; obj is not
        // used.
        return (TaskContinuation<VoidResult>) (TaskContinuation) new PelvimexTask(fragment, source, data, (TaskContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws IllegalStateException only if obj is a Throwable, so the VoidResult that invoke
        // hands in always passes.
        tasks.ResultCheck.checkResult(obj);
        // getActivity returns null while the fragment is detached, and a host of any other type
        // fails the cast, so this step needs an attached fragment on a SandsosnovActivity.
        SandsosnovActivity host = (SandsosnovActivity) fragment.getActivity();
        // No deferred link is asked of a server: onAppLink(null) takes the one the intent carries.
        new DeepLinkLauncher(new DataHolder(host), host.getPackageName(), source, data,
                Settings.Secure.getString(host.getContentResolver(), Settings.Secure.ANDROID_ID),
                host.getPackageManager().getInstallerPackageName(host.getPackageName()),
                host.getResources().getConfiguration().getLocales().toLanguageTags(),
                host.getLocalClassName()).onAppLink(null);
        return VoidResult.INSTANCE;
    }
}
