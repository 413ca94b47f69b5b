package com.example.eltara.mhdsystemkit;

import androidx.databinding.DataBinderMapper;

/**
 * The system kit binds no layout of its own, so every lookup falls through to the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
