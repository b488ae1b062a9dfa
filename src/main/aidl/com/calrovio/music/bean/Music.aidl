package com.calrovio.music.bean;

parcelable Music;
