/*
 * Runs one download job by hand, the way JobManager would, without scheduling anything. A
 * JobManager is created for the Robolectric application. The factory is built with the list's add
 * method as its event sink. A JobRequest carrying a download id and a progress value is then
 * attached to the Job the factory makes for the progress-report tag. Running that job must succeed
 * and emit exactly one event whose tag and params match the request extras.
 */
package com.evernote.android.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Bundle;

import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.raltemex.lib.bus.Event;
import com.raltemex.lib.download.job.EvernoteJobFactory;
import com.raltemex.lib.download.sam.EventTags;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The android-job creator turns a scheduled job back into a download event. Lives in the library's package to run a job as JobManager does. */
@RunWith(RobolectricTestRunner.class)
public class EvernoteJobCreatorTest {

  @Test
  public void aScheduledJobReachesTheEventHandlerAsAnEvent() {
    Context context = RuntimeEnvironment.getApplication();
    JobManager.create(context);
    List<Event> handled = new ArrayList<>();
    // handled::add is the sink, so each event the job emits is appended to the list in order.
    EvernoteJobFactory creator = new EvernoteJobFactory(handled::add);

    PersistableBundleCompat extras = new PersistableBundleCompat();
    extras.putString("local-download-id", "d1");
    extras.putInt("download-progress", 40);
    JobRequest request = new JobRequest.Builder(EventTags.REPORT_PROGRESS_STATE)
        .setExtras(extras)
        .setExecutionWindow(1000, 4000)
        .build();

    Job job = creator.create(EventTags.REPORT_PROGRESS_STATE);
    job.setContext(context).setRequest(request, new Bundle());

    assertEquals(Job.Result.SUCCESS, job.runJob());
    // Exactly one entry; a second would mean the job dispatched its event twice.
    assertEquals(1, handled.size());
    Event event = handled.get(0);
    assertEquals(EventTags.REPORT_PROGRESS_STATE, event.tag);
    assertEquals("d1", event.getParams().getString("local-download-id"));
    // getInteger returns a boxed Integer, so 40 is boxed too, letting assertEquals compare with
    // equals.
    assertEquals(Integer.valueOf(40), event.getParams().getInteger("download-progress"));
    // A tag the engine does not know is left to other creators.
    assertNull(creator.create("not-a-download-tag"));
  }
}
