package com.brarano.component;

/** 钓竿子件槽位。 */
public enum ComponentSlot { REEL, LINE, RIG }
