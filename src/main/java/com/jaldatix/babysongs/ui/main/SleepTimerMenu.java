/*
 * Turns a choice from the timer menu into a sleep-timer command for MediaPlayerService. The
 * builder is set up with R.menu.timer, a style, a title and a listener. In the listener, the
 * selected item's id is mapped to a duration in milliseconds. The service is then started with an
 * Intent that carries the SET_SLEEP_TIMER command and that duration.
 */
package com.jaldatix.babysongs.ui.main;

import android.content.Intent;
import android.view.MenuItem;

import com.jaldatix.babysongs.R;
import com.jaldatix.babysongs.service.MediaPlayerService;

import kotlin.jvm.internal.Intrinsics;

public final class SleepTimerMenu  {
public static final void showSleepTimerMenu(final MainActivity  activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    com.kennyc.bottomsheet.a_2.e_2 builder = new com.kennyc.bottomsheet.a_2.e_2(activity);
    builder.a(R.menu.timer);
    builder.b(R.style.BottomSheet);
    builder.a(activity.getString(R.string.sleep_time_schedule));
    builder.a(true);
    builder.a((new com.kennyc.bottomsheet.b_2() {
      @Override
      public void a(com.kennyc.bottomsheet.a_2 sheet, MenuItem item, Object object) {
        Intrinsics.checkParameterIsNotNull(sheet, "p0");
        Integer itemId = item != null?Integer.valueOf(item.getItemId()):null;
        long millis = 0L;
        // The nested checks map the picked item id to a duration: five minutes gives 300000 ms (5
        // × 60000), fifteen gives 900000, thirty gives 1800000 and one hour gives 3600000. A null
        // item or any other id leaves millis at 0, and that 0 is still sent to the service.
        if(itemId == null || itemId.intValue() != R.id.fiveMinutes)  {
          if(itemId == null || itemId.intValue() != R.id.fifteenMinutes)  {
            if(itemId == null || itemId.intValue() != R.id.thirtyMinutes)  {
                 if(itemId == null || itemId.intValue() != R.id.oneHour) {
 }
              else  millis = 3600000L; }
            else  millis = 1800000L; }
          else  millis = 900000L; }
        else  millis = 300000L;
        Intent intent = new Intent(activity, MediaPlayerService.class);
        // Extras are keyed by the name() strings of the ExtraKey constants, and the command is
        // stored as its enum value.
        intent.putExtra(MediaPlayerService.ExtraKey.ACTION.name(), MediaPlayerService.Command.SET_SLEEP_TIMER);
        intent.putExtra(MediaPlayerService.ExtraKey.SLEEP_TIMER_MILLIS.name(), millis);
        activity.startService(intent); }

      // The remaining two callbacks only null-check the sheet and send no command.
      @Override
      public void a(com.kennyc.bottomsheet.a_2 sheet, Object object, int index) {
        Intrinsics.checkParameterIsNotNull(sheet, "p0");  }

      @Override
      public void a(com.kennyc.bottomsheet.a_2 sheet, Object object) {
        Intrinsics.checkParameterIsNotNull(sheet, "p0"); }  }));
    builder.b();  }}
