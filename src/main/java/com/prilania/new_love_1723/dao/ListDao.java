/*
 * Declares Room queries over ListEntity rows: counts, bulk upsert, update, finished or unfinished
 * counts overall or within one local day, and listings by type. countFinishedByDate turns a day
 * string into a millisecond range for countFinishedBetween.
 */
package com.prilania.new_love_1723.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.new_love_1723.entitys.ListEntity;

import java.util.Calendar;
import java.util.List;

@Dao
public interface ListDao {
    @Query("SELECT count(*) FROM ListEntity")
    int getCount();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ListEntity> entities);

    @Update
    void update(ListEntity entity);

    /**
     * date is yyyy-MM-dd in the device's time zone, the one the screens format and parse with.
     */
    default int countFinishedByDate(String date, boolean finished) {
        // Fewer than three dash-separated parts throw ArrayIndexOutOfBoundsException, and
        // non-digits throw NumberFormatException.
        String[] parts = date.split("-");
        Calendar day = Calendar.getInstance();
        // clear zeroes the time fields, so start is local midnight rather than the current time.
        day.clear();
        // Calendar months count from 0, so a month part of 3 is set as 2. A lenient Calendar rolls
        // an out-of-range day into the next month.
        day.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        long start = day.getTimeInMillis();
        // Adding a day rather than 24 hours keeps end at the next local midnight, even across
        // daylight-saving changes.
        day.add(Calendar.DAY_OF_MONTH, 1);
        return countFinishedBetween(start, day.getTimeInMillis(), finished);
    }

    /**
     * The range is half-open, so a time exactly at end belongs to the next day.
     */
    @Query("SELECT count(*) FROM ListEntity WHERE finished = :finished AND time >= :start AND time < :end")
    int countFinishedBetween(long start, long end, boolean finished);

    @Query("SELECT count(*) FROM ListEntity WHERE finished = :finished")
    int countFinished(boolean finished);

    @Query("SELECT * FROM ListEntity WHERE type = :type")
    List<ListEntity> queryByTabType(String type);

    /**
     * Finished rows only.
     */
    @Query("SELECT * FROM ListEntity WHERE type = :type AND finished = 1")
    List<ListEntity> queryByTabTypeFilterOne(String type);

    /**
     * Unfinished rows only.
     */
    @Query("SELECT * FROM ListEntity WHERE type = :type AND finished = 0")
    List<ListEntity> queryByTabTypeFilterTwo(String type);
}
