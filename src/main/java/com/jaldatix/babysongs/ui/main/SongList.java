package com.jaldatix.babysongs.ui.main;

import com.jaldatix.babysongs.model.Track;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SongList {
  private final List<Track> songs = new ArrayList<>();

  public final boolean isEmpty()  {
    return songs.isEmpty();  }

  public final boolean addAll(Collection<Track> elements)  {
    Intrinsics.checkParameterIsNotNull(elements, "elements");
    return songs.addAll(elements);  }

  /**
   * True if any track's duration is at least minDuration.
   */
  public final boolean anyDurationAtLeast(int minDuration) {
    return kotlin.collections.CollectionsKt.any(songs, new MinDurationFilter(minDuration)); }

  // Default-argument variant: bit 0 of the mask means no track was given.
  public static void updateAllWithDefaults(SongList songList, Track track, int mask, Object object) {
    if ((mask & 1) != 0)  track = null;  songList.updateAll(track); }

  // Marks only the given track as playing, all others as not playing.
  public final void updateAll(Track track) {
    Iterator iterator = songs.iterator();
    while (iterator.hasNext())  {
      Track item = (Track)iterator.next();
      item.setPlaying(Intrinsics.areEqual(item, track));  }  }

  static final class MinDurationFilter  extends Lambda implements kotlin.jvm.functions.Function1 {
    final int minDuration;

    MinDurationFilter(int minDuration) {
      // Arity 1: the filter is applied to exactly one Track per call.
      super(1);
      this.minDuration = minDuration; }

    @Override
    public Object invoke(Object object) {
      return matches((Track) object); }

    /**
     * Inclusive bound: a track whose duration equals minDuration matches.
     */
    public final boolean matches(Track  it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      return it.getDuration() >= minDuration; }  }}
