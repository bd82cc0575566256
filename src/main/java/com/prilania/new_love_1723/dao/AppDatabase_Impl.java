/*
 * Implements AppDatabase on Room's runtime. createOpenHelper wires a RoomOpenHelper whose delegate
 * creates, drops and opens the twelve tables from the SQL arrays, and createInvalidationTracker
 * watches the same table names. The DAO getters each build one DAO object per table, bound to this
 * database. CREATE_QUERIES, TABLES and the entity classes have to agree: a column added to an
 * entity needs matching text here and in that entity's DAO statements. clearAllTables empties
 * every table but keeps the schema.
 */
package com.prilania.new_love_1723.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room's annotation processor would generate for AppDatabase (there is none in this build).
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written into Room's master table when the schema is created, and passed to RoomOpenHelper as
     * both the current and the legacy identity hash. RoomOpenHelper compares it with the stored
     * value when an existing file is opened, so changing this string makes an existing database
     * file fail that check.
     */
    private static final String IDENTITY_HASH = "6f1c2a9e4b7d3c5a8e0f2b4d6a8c1e3f";

    /**
     * Table names handed to the InvalidationTracker; each names a table that CREATE_QUERIES makes,
     * and the three SQL arrays below list the same tables in the same order.
     */
    private static final String[] TABLES = {
            "ArticleEntity",
            "AvatarEntity",
            "ChatArticleEntity",
            "ContentEntity",
            "DialogueEntity",
            "EmojiEntity",
            "ListEntity",
            "TermsEntity",
            "TestEntity",
            "WordEntity",
            "ZodiacHistoryEntity",
            "ZodiacMatchingEntity"};

    /**
     * Run in this order by createAllTables whenever Room builds the schema from scratch. Every
     * table except ZodiacMatchingEntity has an AUTOINCREMENT id, which the inserts in
     * ArticleDao_Impl and AvatarDao_Impl pair with nullif(?, 0). ZodiacMatchingEntity keys on cid
     * instead. Flags such as isCollected are INTEGER columns that those two DAOs fill with 0 or 1.
     */
    private static final String[] CREATE_QUERIES = {
            "CREATE TABLE IF NOT EXISTS `ArticleEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `titleUrl` TEXT, `count` INTEGER NOT NULL, `isCollected` INTEGER NOT NULL, `content` TEXT)",
            "CREATE TABLE IF NOT EXISTS `AvatarEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imgUrl` TEXT, `type` TEXT, `isCollected` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `ChatArticleEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `content` TEXT, `count` INTEGER NOT NULL, `isCollected` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `ContentEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `type` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `DialogueEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `title` TEXT, `sex` INTEGER NOT NULL, `text` TEXT)",
            "CREATE TABLE IF NOT EXISTS `EmojiEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `type` TEXT, `isCollected` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `ListEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg` TEXT, `type` TEXT, `imgUrl` TEXT, `time` INTEGER NOT NULL, `location` TEXT, `note` TEXT, `finished` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `TermsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `ct` TEXT, `isCollected` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `TestEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `content` TEXT, `imgUrl` TEXT, `count` INTEGER NOT NULL, `questions` TEXT, `analysis` TEXT)",
            "CREATE TABLE IF NOT EXISTS `WordEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ct1` TEXT, `ct2` TEXT, `ct3` TEXT, `collect` INTEGER NOT NULL, `isUsed` INTEGER NOT NULL, `use` INTEGER NOT NULL, `isCollected` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `ZodiacHistoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `iv_start_1` INTEGER NOT NULL, `iv_start_2` INTEGER NOT NULL, `iv_end_1` INTEGER NOT NULL, `iv_end_2` INTEGER NOT NULL, `start` TEXT, `end` TEXT)",
            "CREATE TABLE IF NOT EXISTS `ZodiacMatchingEntity` (`cid` INTEGER NOT NULL, `cname` TEXT, `cnameNoSpace` TEXT, `score` TEXT, `weight` TEXT, `analysis` TEXT, `notice` TEXT, PRIMARY KEY(`cid`))"};

    /**
     * Used by dropAllTables when Room discards the schema; IF EXISTS lets the drop run even on a
     * partly built file.
     */
    private static final String[] DROP_QUERIES = {
            "DROP TABLE IF EXISTS `ArticleEntity`",
            "DROP TABLE IF EXISTS `AvatarEntity`",
            "DROP TABLE IF EXISTS `ChatArticleEntity`",
            "DROP TABLE IF EXISTS `ContentEntity`",
            "DROP TABLE IF EXISTS `DialogueEntity`",
            "DROP TABLE IF EXISTS `EmojiEntity`",
            "DROP TABLE IF EXISTS `ListEntity`",
            "DROP TABLE IF EXISTS `TermsEntity`",
            "DROP TABLE IF EXISTS `TestEntity`",
            "DROP TABLE IF EXISTS `WordEntity`",
            "DROP TABLE IF EXISTS `ZodiacHistoryEntity`",
            "DROP TABLE IF EXISTS `ZodiacMatchingEntity`"};

    /**
     * Used by clearAllTables, which removes rows but keeps the tables; sqlite_sequence is not
     * touched, so AUTOINCREMENT ids keep counting up from their old maximum.
     */
    private static final String[] DELETE_QUERIES = {
            "DELETE FROM `ArticleEntity`",
            "DELETE FROM `AvatarEntity`",
            "DELETE FROM `ChatArticleEntity`",
            "DELETE FROM `ContentEntity`",
            "DELETE FROM `DialogueEntity`",
            "DELETE FROM `EmojiEntity`",
            "DELETE FROM `ListEntity`",
            "DELETE FROM `TermsEntity`",
            "DELETE FROM `TestEntity`",
            "DELETE FROM `WordEntity`",
            "DELETE FROM `ZodiacHistoryEntity`",
            "DELETE FROM `ZodiacMatchingEntity`"};

    /**
     * Each DAO field starts null and is set at most once by its getter; volatile makes a DAO built
     * under the lock on one thread visible to readers on other threads that skip the lock.
     */
    private volatile ArticleDao _articleDao;

    private volatile AvatarDao _avatarDao;

    private volatile ChatArticleDao _chatArticleDao;

    private volatile ContentDao _contentDao;

    private volatile DialogueDao _dialogueDao;

    private volatile EmojiDao _emojiDao;

    private volatile ListDao _listDao;

    private volatile TermsDao _termsDao;

    private volatile TestDao _testDao;

    private volatile WordDao _wordDao;

    private volatile ZodiacHistoryDao _zodiacHistoryDao;

    private volatile ZodiacMatchingDao _zodiacMatchingDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Delegate(1) fixes schema version 1, matching @Database(version = 1); RoomOpenHelper
        // calls createAllTables and onCreate for a new file, and onOpen each time the file is
        // opened.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Tables are created first, then the master table with the identity hash, so the
                // file records which schema it holds.
                for (String _sql : CREATE_QUERIES) {
                    db.execSQL(_sql);
                }
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                for (String _sql : DROP_QUERIES) {
                    db.execSQL(_sql);
                }
                // The null check covers a configuration with no callback list; onCreate and onOpen
                // guard the same way.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        // Callbacks hear of the destructive migration only after every table has
                        // been dropped.
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker is initialised, and the tracker before user
                // callbacks run, so a callback that queries finds both ready.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Clears Room's FTS content-sync triggers before a migration; onPostMigrate below
                // adds nothing back.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Version 1 has no migrations; the tables are the ones createAllTables makes.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // config.name becomes the file name, and SupportSQLiteOpenHelper treats a null name as an
        // in-memory database; the returned helper opens the file only when a readable or writable
        // database is first requested.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so both maps are empty and the tracker watches just the
        // TABLES names for writes made through Room.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed on the
        // builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All twelve deletes share one transaction: if one fails, setTransactionSuccessful is
            // skipped and endTransaction rolls every delete back.
            super.beginTransaction();
            for (String _sql : DELETE_QUERIES) {
                _db.execSQL(_sql);
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection, for example when clearAllTables is called inside
            // runInTransaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes Room must supply to its implementation.
        // ArticleDao_Impl and AvatarDao_Impl return empty lists, ArticleDao_Impl calling
        // Converters through static methods, so no converter instance has to be added to the
        // builder for them.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ArticleDao.class, ArticleDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AvatarDao.class, AvatarDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ChatArticleDao.class, ChatArticleDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ContentDao.class, ContentDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DialogueDao.class, DialogueDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(EmojiDao.class, EmojiDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ListDao.class, ListDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TermsDao.class, TermsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TestDao.class, TestDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(WordDao.class, WordDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ZodiacHistoryDao.class, ZodiacHistoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ZodiacMatchingDao.class, ZodiacMatchingDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs and, below, no auto-migrations, in line with the single schema
        // version; each call returns a fresh empty collection.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    /**
     * Double-checked locking: the unlocked read makes later calls cheap, and the second check
     * inside synchronized stops two threads from each building a DAO. Every getter locks on this
     * same object, so one DAO's first build briefly blocks the others' first builds.
     */
    @Override
    public ArticleDao getArticleDao() {
        if (_articleDao == null) {
            synchronized (this) {
                if (_articleDao == null) {
                    _articleDao = new ArticleDao_Impl(this);
                }
            }
        }
        return _articleDao;
    }

    /**
     * Same single lazy build; the AvatarDao_Impl made here keeps this database for its queries and
     * transactions.
     */
    @Override
    public AvatarDao getAvatarDao() {
        if (_avatarDao == null) {
            synchronized (this) {
                if (_avatarDao == null) {
                    _avatarDao = new AvatarDao_Impl(this);
                }
            }
        }
        return _avatarDao;
    }

    /**
     * Same lazy pattern as getArticleDao, guarded by the shared lock on this database.
     */
    @Override
    public ChatArticleDao getChatArticleDao() {
        if (_chatArticleDao == null) {
            synchronized (this) {
                if (_chatArticleDao == null) {
                    _chatArticleDao = new ChatArticleDao_Impl(this);
                }
            }
        }
        return _chatArticleDao;
    }

    @Override
    public ContentDao getContentDao() {
        if (_contentDao == null) {
            synchronized (this) {
                if (_contentDao == null) {
                    _contentDao = new ContentDao_Impl(this);
                }
            }
        }
        return _contentDao;
    }

    /**
     * Same lazy pattern; the field is only written inside the synchronized block.
     */
    @Override
    public DialogueDao getDialogueDao() {
        if (_dialogueDao == null) {
            synchronized (this) {
                if (_dialogueDao == null) {
                    _dialogueDao = new DialogueDao_Impl(this);
                }
            }
        }
        return _dialogueDao;
    }

    @Override
    public EmojiDao getEmojiDao() {
        if (_emojiDao == null) {
            synchronized (this) {
                if (_emojiDao == null) {
                    _emojiDao = new EmojiDao_Impl(this);
                }
            }
        }
        return _emojiDao;
    }

    @Override
    public ListDao getListDao() {
        if (_listDao == null) {
            synchronized (this) {
                if (_listDao == null) {
                    _listDao = new ListDao_Impl(this);
                }
            }
        }
        return _listDao;
    }

    /**
     * Same lazy pattern as the getters above.
     */
    @Override
    public TermsDao getTermsDao() {
        if (_termsDao == null) {
            synchronized (this) {
                if (_termsDao == null) {
                    _termsDao = new TermsDao_Impl(this);
                }
            }
        }
        return _termsDao;
    }

    @Override
    public TestDao getTestDao() {
        if (_testDao == null) {
            synchronized (this) {
                if (_testDao == null) {
                    _testDao = new TestDao_Impl(this);
                }
            }
        }
        return _testDao;
    }

    @Override
    public WordDao getWordDao() {
        if (_wordDao == null) {
            synchronized (this) {
                if (_wordDao == null) {
                    _wordDao = new WordDao_Impl(this);
                }
            }
        }
        return _wordDao;
    }

    /**
     * Overrides the getZodiacHistoryEntityDao name declared in AppDatabase while storing into
     * _zodiacHistoryDao.
     */
    @Override
    public ZodiacHistoryDao getZodiacHistoryEntityDao() {
        if (_zodiacHistoryDao == null) {
            synchronized (this) {
                if (_zodiacHistoryDao == null) {
                    _zodiacHistoryDao = new ZodiacHistoryDao_Impl(this);
                }
            }
        }
        return _zodiacHistoryDao;
    }

    /**
     * Overrides getZodiacMatchingEntityDao from AppDatabase with the same lazy pattern, storing
     * into _zodiacMatchingDao.
     */
    @Override
    public ZodiacMatchingDao getZodiacMatchingEntityDao() {
        if (_zodiacMatchingDao == null) {
            synchronized (this) {
                if (_zodiacMatchingDao == null) {
                    _zodiacMatchingDao = new ZodiacMatchingDao_Impl(this);
                }
            }
        }
        return _zodiacMatchingDao;
    }
}
