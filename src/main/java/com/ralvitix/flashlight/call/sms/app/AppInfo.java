/*
 * Holds one app entry as four strings (name, label, package name, icon), plus two static lists
 * shared across the program. FlashlightDatabaseHelper.loadApps builds one AppInfo per table row
 * through the setters, and the adapters read the label and icon back.
 */
package com.ralvitix.flashlight.call.sms.app;

import java.util.ArrayList;

public class AppInfo {
	
	/**
	 * Static and mutable: setAllApps stores the given list itself, so the caller and every reader
	 * share that one instance.
	 */
	public static ArrayList<AppInfo> allApps = new ArrayList<AppInfo>();
	public static ArrayList<AppInfo> selectedApps = new ArrayList<AppInfo>();
	
	/**
	 * Each field starts as an empty string rather than null until its setter runs.
	 */
	String name = "";
	String label = "";
	String packageName = "";
	String icon = "";
	
	public static ArrayList<AppInfo> getAllApps() {
		return allApps;
	}

	public static void setAllApps(ArrayList<AppInfo> allApps) {
		AppInfo.allApps = allApps;
	}

	public static ArrayList<AppInfo> getSelectedApps() {
		return selectedApps;
	}

	public static void setSelectedApps(ArrayList<AppInfo> selectedApps) {
		AppInfo.selectedApps = selectedApps;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getIcon() {
		return icon;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getLabel() {
		return label;
	}

	public String getPackageName() {
		return packageName;
	}
	
	
}
