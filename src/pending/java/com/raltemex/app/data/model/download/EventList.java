/*
 * Gson model that pairs the per-event responses from the responses field with the resulting
 * download list; either field stays null when it is absent from the JSON.
 */
package com.raltemex.app.data.model.download;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EventList {

	@SerializedName(value = "responses")
	@Nullable
	private ArrayList<EventListResponse> eventListResponses;

	@SerializedName(value = "list")
	@Nullable
	private DownloadList list;

	@Nullable
	public ArrayList<EventListResponse> getEventListResponses() {
		return eventListResponses;
	}

	/**
	 * Both setters return this so the two fields can be filled in one chained expression.
	 */
	public EventList setEventListResponses(@Nullable ArrayList<EventListResponse> eventListResponses) {
		this.eventListResponses = eventListResponses;
		return this;
	}

	@Nullable
	public DownloadList getList() {
		return list;
	}

	public EventList setList(@Nullable DownloadList list) {
		this.list = list;
		return this;
	}
}
