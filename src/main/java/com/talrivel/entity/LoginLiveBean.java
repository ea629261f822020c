package com.talrivel.entity;

/**
 * Reply type of LoginLiveCallback; no code reads its members.
 */
public class LoginLiveBean {
}
