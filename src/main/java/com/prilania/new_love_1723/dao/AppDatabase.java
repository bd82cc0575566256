/*
 * Room database declaration for twelve entity tables at schema version 1, with exportSchema off so
 * no schema file is written. Each abstract getter hands out the DAO for one table.
 * AppDatabase_Impl supplies the bodies, creating each DAO on first request and reusing it for that
 * database object.
 */
package com.prilania.new_love_1723.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.prilania.new_love_1723.entitys.ArticleEntity;
import com.prilania.new_love_1723.entitys.AvatarEntity;
import com.prilania.new_love_1723.entitys.ChatArticleEntity;
import com.prilania.new_love_1723.entitys.ContentEntity;
import com.prilania.new_love_1723.entitys.DialogueEntity;
import com.prilania.new_love_1723.entitys.EmojiEntity;
import com.prilania.new_love_1723.entitys.ListEntity;
import com.prilania.new_love_1723.entitys.TermsEntity;
import com.prilania.new_love_1723.entitys.TestEntity;
import com.prilania.new_love_1723.entitys.WordEntity;
import com.prilania.new_love_1723.entitys.ZodiacHistoryEntity;
import com.prilania.new_love_1723.entitys.ZodiacMatchingEntity;

/**
 * The entities' list columns carry their own @TypeConverters (Converters, TestConverters).
 */
@Database(entities = {ArticleEntity.class, AvatarEntity.class, ChatArticleEntity.class, ContentEntity.class,
        DialogueEntity.class, EmojiEntity.class, ListEntity.class, TermsEntity.class, TestEntity.class,
        WordEntity.class, ZodiacHistoryEntity.class, ZodiacMatchingEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract ArticleDao getArticleDao();

    public abstract AvatarDao getAvatarDao();

    public abstract ChatArticleDao getChatArticleDao();

    public abstract ContentDao getContentDao();

    public abstract DialogueDao getDialogueDao();

    public abstract EmojiDao getEmojiDao();

    public abstract ListDao getListDao();

    public abstract TermsDao getTermsDao();

    public abstract TestDao getTestDao();

    public abstract WordDao getWordDao();

    // The two zodiac getters end in EntityDao while their DAO types do not; AppDatabase_Impl
    // overrides them under these exact names, so renaming one means renaming the other.
    public abstract ZodiacHistoryDao getZodiacHistoryEntityDao();

    public abstract ZodiacMatchingDao getZodiacMatchingEntityDao();
}
