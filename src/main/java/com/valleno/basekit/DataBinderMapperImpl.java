package com.valleno.basekit;

import androidx.databinding.DataBinderMapper;

/**
 * The base kit binds no layout of its own, so every lookup falls through to the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
