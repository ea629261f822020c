package com.talrivel.entity;

/**
 * Reply type of PublicCashWithEntityCallback; no code reads its members.
 */
public class PublicCashWithEntity {
}
