/*
 * Stores Scheda objects in the Scheda table and reads them back, implementing SchedaDao with
 * Room's runtime helpers over a single RoomDatabase. The constructor builds every write object
 * once: an insertion adapter and an update adapter that bind all 29 columns of a whole Scheda, and
 * six shared statements that change a few columns by Id or delete every row. Each write opens its
 * own transaction and commits only if the statement returns without throwing. Each read binds its
 * arguments into a pooled RoomSQLiteQuery, walks the cursor and copies every column into a new
 * Scheda, turning SQL NULL into a null field for all columns except Id and Fatta.
 * getSchedeInterrotte and getCustomSheetListInterrotte select Fatta = 2, and getSchedeToSaveRemote
 * selects Fatta = 1 with Salvata = 0; setSchedaSalvata sets Salvata to 1, so a row passed to it
 * drops out of that query's later results.
 */
package com.bririvia.sidaquizapp.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bririvia.sidaquizapp.database.entity.Scheda;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements SchedaDao against the table named Scheda, whose 29 column names appear only inside
 * the SQL texts and cursor lookups below. The Java property names differ from two column names:
 * the IdsHw property lives in column IdHsw and IdsLw lives in IdSlw, so any new query or schema
 * change must use the column spelling. All fields are final and set once in the constructor. No
 * method caches rows between calls, so every read reflects the table as it is at that moment.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SchedaDao_Impl implements SchedaDao {
    // Database that every method runs against. Each write calls beginTransaction on it, so a
    // caller that already holds a transaction gets a nested one; under Android's SQLite rules the
    // outer commit then depends on every inner transaction having been marked successful, and one
    // failed inner write rolls back the whole outer unit.
    private final RoomDatabase db;

    // Compiled INSERT OR ABORT covering all 29 columns. It serves both insertScheda, which needs
    // the new row id back, and insertSchedeList, which inserts a whole list with the same compiled
    // statement.
    private final EntityInsertionAdapter<Scheda> insertionAdapterOfScheda;

    // Full-row UPDATE that finds the target row by the entity's Id and overwrites every column
    // from the object. Used by both updateSchede overloads; entities whose Id matches no row
    // change nothing and raise no error.
    private final EntityDeletionOrUpdateAdapter<Scheda> updateAdapterOfScheda;

    // Reusable statement behind updateScheda, which sets ten columns of one row by Id. Shared
    // statements hand out one compiled program at a time and must be released after each use so
    // the next caller can reuse it.
    private final SharedSQLiteStatement preparedStmtOfUpdateScheda;

    // Reusable statement behind correggiScheda, which sets seven columns by Id. Unlike
    // updateScheda it leaves Lingua, Salvata and Abilitata untouched.
    private final SharedSQLiteStatement preparedStmtOfCorreggiScheda;

    // Reusable statement behind deleteAll; it has no placeholders, so nothing is bound before
    // execution.
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    // Reusable statement behind setSchedaSalvata; the value 1 is written in the SQL text itself,
    // so only the Id is bound.
    private final SharedSQLiteStatement preparedStmtOfSetSchedaSalvata;

    // Reusable statement behind setPrecorrezione, which changes only Fatta and Data of one row.
    private final SharedSQLiteStatement preparedStmtOfSetPrecorrezione;

    // Reusable statement behind updateSecondiTrascrosi, which changes only TotTime of one row.
    private final SharedSQLiteStatement preparedStmtOfUpdateSecondiTrascrosi;

    // Builds the adapters and shared statements but compiles none of them: Room compiles a
    // statement from its createQuery text the first time it is acquired. Constructing this object
    // therefore touches no database file, and an error in any SQL text only shows up when the
    // method that uses it first runs.
    public SchedaDao_Impl(final RoomDatabase __db) {
        this.db = __db;
        // The insertion adapter pairs an SQL text with a bind step. Room calls bind for each
        // entity, executes the compiled insert, then reuses the same compiled program for the next
        // entity in a list.
        this.insertionAdapterOfScheda = new EntityInsertionAdapter<Scheda>(__db) {
            @Override
            protected String createQuery() {
                // Column order here fixes the bind positions below: 1 is Id, 2 IdHsw, 3 IdSlw, 7
                // NomeGruppo, 21 Data, 22 Title64, 23 Fatta and 29 Salvata. Adding a column needs
                // its name here, one more ? and a matching bind index in both adapters. OR ABORT
                // makes a row whose Id is already taken fail with a constraint error that undoes
                // only this statement; the transaction in the calling method then ends without
                // being marked successful and rolls back.
                return "INSERT OR ABORT INTO `Scheda` (`Id`,`IdHsw`,`IdSlw`,`Listato`,`Lingua`,`Lezione`,`NomeGruppo`,`Idb`,`Idc`,`Idg`,`Numgruppo`,`TotQuiz`,`Saltate`,`Errori`,`TotTime`,`Abilitata`,`Idoneo`,`Tipo1`,`Tipo2`,`MaxTime`,`Data`,`Title64`,`Fatta`,`Prova`,`Count`,`IdMacroQuiz`,`IdCandidato`,`IdCodice`,`Salvata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills all 29 placeholders from one Scheda. Id is read through a primitive getter and
            // bound as given, never as NULL, so the new row keeps the Id the object carries rather
            // than one chosen by the database; two new objects with the same Id therefore collide
            // on insert.
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final Scheda value) {
                stmt.bindLong(1, value.getId());
                // Every nullable Integer column follows this pattern: a null field is written as
                // SQL NULL, and otherwise the value is unboxed and bound as a long. Dropping the
                // null check would make unboxing throw NullPointerException for any Scheda with
                // that field unset. The IdsHw property feeds column IdHsw at position 2.
                if (value.getIdsHw() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getIdsHw());
                }
                // The IdsLw property feeds column IdSlw at position 3; the getter name and the
                // column name are not spelled alike.
                if (value.getIdsLw() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getIdsLw());
                }
                if (value.getListato() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getListato());
                }
                if (value.getLingua() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getLingua());
                }
                if (value.getLezione() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getLezione());
                }
                // NomeGruppo is the first text column and is bound with bindString; like the
                // numeric fields, a null value becomes SQL NULL instead of an empty string.
                if (value.getNomeGruppo() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getNomeGruppo());
                }
                if (value.getIdb() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getIdb());
                }
                if (value.getIdc() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getIdc());
                }
                if (value.getIdg() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getIdg());
                }
                if (value.getNumgruppo() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getNumgruppo());
                }
                if (value.getTotQuiz() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getTotQuiz());
                }
                if (value.getSaltate() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getSaltate());
                }
                if (value.getErrori() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getErrori());
                }
                if (value.getTotTime() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getTotTime());
                }
                if (value.getAbilitata() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getAbilitata());
                }
                if (value.getIdoneo() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getIdoneo());
                }
                if (value.getTipo1() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getTipo1());
                }
                if (value.getTipo2() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getTipo2());
                }
                if (value.getMaxTime() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getMaxTime());
                }
                // Data is written as text exactly as the object holds it; nothing here formats,
                // parses or checks it, so whatever text format callers use is what queries later
                // read back.
                if (value.getData() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getData());
                }
                // Title64 is also stored verbatim as text, with null written as SQL NULL.
                if (value.getTitle64() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getTitle64());
                }
                // Fatta is the only column besides Id with no null branch, because its getter
                // returns a primitive. Several queries filter on its value (1 or 2), so the value
                // set on the object decides which of those queries will return the row.
                stmt.bindLong(23, value.getFatta());
                if (value.getProva() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, value.getProva());
                }
                if (value.getCount() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.getCount());
                }
                if (value.getIdMacroQuiz() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, value.getIdMacroQuiz());
                }
                if (value.getIdCandidato() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, value.getIdCandidato());
                }
                if (value.getIdCodice() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, value.getIdCodice());
                }
                // Salvata is bound last, at position 29, matching the last column in the INSERT
                // list; getSchedeToSaveRemote only returns rows whose Salvata is 0, so a null here
                // keeps the row out of that query.
                if (value.getSalvata() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, value.getSalvata());
                }
            }
        };
        // For each entity Room binds all 30 parameters and executes the UPDATE; the rows-changed
        // counts are summed by handleMultiple. The row to change is found by Id alone, so the
        // object's other fields need not match what is stored.
        this.updateAdapterOfScheda = new EntityDeletionOrUpdateAdapter<Scheda>(__db) {
            @Override
            protected String createQuery() {
                // Twenty-nine SET placeholders followed by one WHERE placeholder. Every column is
                // overwritten from the object, including ones a narrow method may have changed
                // after the object was read: if a Scheda is loaded with Salvata 0,
                // setSchedaSalvata then writes 1, and updateSchede is called with the old object,
                // Salvata goes back to 0. OR ABORT fails only the statement that breaks a
                // constraint.
                return "UPDATE OR ABORT `Scheda` SET `Id` = ?,`IdHsw` = ?,`IdSlw` = ?,`Listato` = ?,`Lingua` = ?,`Lezione` = ?,`NomeGruppo` = ?,`Idb` = ?,`Idc` = ?,`Idg` = ?,`Numgruppo` = ?,`TotQuiz` = ?,`Saltate` = ?,`Errori` = ?,`TotTime` = ?,`Abilitata` = ?,`Idoneo` = ?,`Tipo1` = ?,`Tipo2` = ?,`MaxTime` = ?,`Data` = ?,`Title64` = ?,`Fatta` = ?,`Prova` = ?,`Count` = ?,`IdMacroQuiz` = ?,`IdCandidato` = ?,`IdCodice` = ?,`Salvata` = ? WHERE `Id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final Scheda value) {
                // Positions 1 to 29 repeat the insertion adapter's bindings exactly, in the same
                // order; a change to one must be mirrored in the other or values land in the wrong
                // columns.
                stmt.bindLong(1, value.getId());
                if (value.getIdsHw() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getIdsHw());
                }
                if (value.getIdsLw() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getIdsLw());
                }
                if (value.getListato() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getListato());
                }
                if (value.getLingua() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getLingua());
                }
                if (value.getLezione() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getLezione());
                }
                if (value.getNomeGruppo() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getNomeGruppo());
                }
                if (value.getIdb() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getIdb());
                }
                if (value.getIdc() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getIdc());
                }
                if (value.getIdg() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getIdg());
                }
                if (value.getNumgruppo() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getNumgruppo());
                }
                if (value.getTotQuiz() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getTotQuiz());
                }
                if (value.getSaltate() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getSaltate());
                }
                if (value.getErrori() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getErrori());
                }
                if (value.getTotTime() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getTotTime());
                }
                if (value.getAbilitata() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getAbilitata());
                }
                if (value.getIdoneo() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getIdoneo());
                }
                if (value.getTipo1() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getTipo1());
                }
                if (value.getTipo2() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getTipo2());
                }
                if (value.getMaxTime() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getMaxTime());
                }
                if (value.getData() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getData());
                }
                if (value.getTitle64() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getTitle64());
                }
                stmt.bindLong(23, value.getFatta());
                if (value.getProva() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, value.getProva());
                }
                if (value.getCount() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.getCount());
                }
                if (value.getIdMacroQuiz() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, value.getIdMacroQuiz());
                }
                if (value.getIdCandidato() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, value.getIdCandidato());
                }
                if (value.getIdCodice() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, value.getIdCodice());
                }
                if (value.getSalvata() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, value.getSalvata());
                }
                // Position 30 feeds WHERE Id = ?. It is the same getId() value bound at position
                // 1, so the row is found by its Id and keeps it; an object whose Id matches no row
                // updates nothing.
                stmt.bindLong(30, value.getId());
            }
        };
        // The shared statements below each override only createQuery; the caller binds the values
        // and executes, and Room compiles the text on first acquire.
        this.preparedStmtOfUpdateScheda = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Ten SET placeholders then the Id. Positions 1 to 11 are Saltate, Errori, Idoneo,
                // Lingua, TotTime, Data, Fatta, Count, Salvata, Abilitata and Id, the same order
                // as updateScheda's parameters, so a reordering here must be matched in that
                // method.
                final String _query = "UPDATE Scheda SET Saltate = ?, Errori = ?, Idoneo = ?, Lingua = ?, TotTime = ?, Data = ?, Fatta = ?, Count = ?, Salvata = ?, Abilitata = ? WHERE Id = ?";
                return _query;
            }
        };
        this.preparedStmtOfCorreggiScheda = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Seven SET placeholders then the Id: Saltate, Errori, Idoneo, Fatta, TotTime,
                // Data, Count. This order differs from correggiScheda's parameter order, which is
                // why that method binds by explicit index rather than by argument position.
                final String _query = "UPDATE Scheda SET Saltate = ?, Errori = ?, Idoneo = ?, Fatta = ?, TotTime = ? , Data = ?, Count = ? WHERE Id = ?";
                return _query;
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in Scheda is removed; the table itself and its
                // schema stay.
                final String _query = "DELETE FROM Scheda";
                return _query;
            }
        };
        this.preparedStmtOfSetSchedaSalvata = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Salvata is set to the literal 1; the only parameter is the row Id.
                final String _query = "UPDATE Scheda SET Salvata = 1 WHERE Id = ?";
                return _query;
            }
        };
        this.preparedStmtOfSetPrecorrezione = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Positions are Fatta, Data, then Id; setPrecorrezione takes the Id first but
                // binds it third.
                final String _query = "UPDATE Scheda SET Fatta = ?, Data = ? WHERE Id = ?";
                return _query;
            }
        };
        this.preparedStmtOfUpdateSecondiTrascrosi = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Positions are TotTime then Id; no other column changes.
                final String _query = "UPDATE Scheda SET TotTime = ? WHERE Id = ?";
                return _query;
            }
        };
    }

    // Inserts one row in its own transaction and returns the id that insertAndReturnId reports for
    // it. If the insert throws, for example on a duplicate Id under OR ABORT,
    // setTransactionSuccessful is skipped, endTransaction rolls back, and the exception reaches
    // the caller with no value returned.
    @Override
    public long insertScheda(final Scheda scheda) {
        // Room's guard that throws if this blocking call runs inside a coroutine-based transaction
        // from the wrong thread. Room's transaction and query calls also check that they are not
        // on the main thread unless the database was built to allow that.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            final long _result = this.insertionAdapterOfScheda.insertAndReturnId(scheda);
            // Marking success before endTransaction is what makes endTransaction commit; reaching
            // the finally block without this call rolls back.
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    // Inserts the whole list inside one transaction, so it is all or nothing. Example: with three
    // Schede where the second has an Id already in the table, the first is inserted, the second
    // throws, the third is never tried, and the rollback removes the first as well. An empty list
    // commits an empty transaction and changes nothing.
    @Override
    public void insertSchedeList(final ArrayList<Scheda> scheda) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Binds and executes each element in list order on one compiled statement; no ids are
            // returned for this path.
            this.insertionAdapterOfScheda.insert(scheda);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    // Updates each Scheda by Id inside one transaction. Java picks this overload when the
    // argument's static type is ArrayList and the List overload otherwise; both run the same code,
    // so a change to one must be copied to the other.
    @Override
    public void updateSchede(final ArrayList<Scheda> schede) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handleMultiple returns how many rows changed, and that count is dropped. Example:
            // three entities, one with an Id absent from the table, change two rows and raise no
            // error. An exception from any entity rolls back the updates already applied by
            // earlier ones.
            this.updateAdapterOfScheda.handleMultiple(schede);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    // Same behaviour as the ArrayList overload, for any List implementation: one transaction, rows
    // matched by Id, the changed-row count discarded.
    @Override
    public void updateSchede(final List<Scheda> schede) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.updateAdapterOfScheda.handleMultiple(schede);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    // Sets ten columns of the row with the given id. A null Integer or String argument writes SQL
    // NULL; it does not leave the column as it was, so a caller that wants to keep a value must
    // pass the current one. fatta and id are primitives and always bound. If no row has that id,
    // nothing changes and no error is raised. Listato, Tipo1, Tipo2, TotQuiz and the remaining
    // columns are never touched.
    @Override
    public void updateScheda(final Integer saltate, final Integer errori, final Integer idoneo,
            final Integer lingua, final Integer totTime, final String data,
            final int fatta, final Integer count, final Integer salvata, final Integer abilitata,
            final int id) {
        this.db.assertNotSuspendingTransaction();
        // acquire hands back the shared compiled statement when it is free, or a new one when
        // another caller already holds it. It must be paired with release, which the outer finally
        // block below guarantees once the bindings are done.
        final SupportSQLiteStatement _stmt = this.preparedStmtOfUpdateScheda.acquire();
        // Each argument is bound at the position of its column in the SET list; the index is
        // reassigned before every bind so the positions can be read directly. Example:
        // updateScheda(2, 5, 0, 1, 600, d, 1, 40, 0, 1, 7) sets Saltate 2, Errori 5, Idoneo 0,
        // Lingua 1, TotTime 600, Data d, Fatta 1, Count 40, Salvata 0 and Abilitata 1 on row 7.
        int _argIndex = 1;
        if (saltate == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, saltate);
        }
        _argIndex = 2;
        if (errori == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, errori);
        }
        _argIndex = 3;
        if (idoneo == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, idoneo);
        }
        _argIndex = 4;
        if (lingua == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, lingua);
        }
        _argIndex = 5;
        if (totTime == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, totTime);
        }
        _argIndex = 6;
        if (data == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, data);
        }
        _argIndex = 7;
        // fatta has no null branch because it is a primitive int.
        _stmt.bindLong(_argIndex, fatta);
        _argIndex = 8;
        if (count == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, count);
        }
        _argIndex = 9;
        if (salvata == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, salvata);
        }
        _argIndex = 10;
        if (abilitata == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, abilitata);
        }
        _argIndex = 11;
        // Position 11 is the WHERE Id placeholder.
        _stmt.bindLong(_argIndex, id);
        // Two nested try blocks: the inner finally always ends the transaction, committing only if
        // success was marked; the outer finally returns the statement to its owner even when
        // execution or the commit throws.
        try {
            this.db.beginTransaction();
            try {
                // Runs the UPDATE; the number of affected rows it returns (0 or 1 for an Id match)
                // is not used.
                _stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.preparedStmtOfUpdateScheda.release(_stmt);
        }
    }

    // Sets seven columns of one row. Parameter order does not follow the SQL order: id comes first
    // but is bound at position 8, seconds goes to TotTime at position 5, and dataInizioScheda goes
    // to Data at 6. Example: correggiScheda(12, 1, 3, 0, 1, 540, 2, s) sets Saltate 1, Errori 3,
    // Idoneo 0, Fatta 1, TotTime 540, Data s and Count 2 on row 12. Lingua, Salvata and Abilitata
    // keep their values.
    @Override
    public void correggiScheda(final int id, final int saltate, final int errori, final int idoneo,
            final int fatta, final int seconds, final int count, final String dataInizioScheda) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.preparedStmtOfCorreggiScheda.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, saltate);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, errori);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, idoneo);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, fatta);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, seconds);
        _argIndex = 6;
        // dataInizioScheda is bound with bindString and no null branch, so callers must pass a
        // non-null String; Android's statement binding rejects null with IllegalArgumentException.
        _stmt.bindString(_argIndex, dataInizioScheda);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, count);
        _argIndex = 8;
        // The id parameter, first in the signature, feeds the last placeholder, WHERE Id = ?.
        _stmt.bindLong(_argIndex, id);
        try {
            this.db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.preparedStmtOfCorreggiScheda.release(_stmt);
        }
    }

    // Removes every Scheda row in one transaction; afterwards isSchedeExists returns false and
    // getLastInsertedRow returns 0.
    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.preparedStmtOfDeleteAll.acquire();
        try {
            this.db.beginTransaction();
            try {
                // Runs the DELETE; the number of deleted rows it returns is not used.
                _stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Marks one row with Salvata = 1. Calling it again on the same row writes the same value and
    // has no further effect, and an id with no row changes nothing. After it commits, that row no
    // longer appears in getSchedeToSaveRemote.
    @Override
    public void setSchedaSalvata(final int idScheda) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.preparedStmtOfSetSchedaSalvata.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, idScheda);
        try {
            this.db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.preparedStmtOfSetSchedaSalvata.release(_stmt);
        }
    }

    // Updates only Fatta and Data of one row. Because getSchedeInterrotte and the list queries
    // filter on Fatta, the value passed here decides which of those queries return the row from
    // then on.
    @Override
    public void setPrecorrezione(final int idScheda, final int fatta,
            final String dataInizioScheda) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.preparedStmtOfSetPrecorrezione.acquire();
        int _argIndex = 1;
        // Bind order is fatta, dataInizioScheda, idScheda, following the SQL text rather than the
        // parameter list, where idScheda comes first.
        _stmt.bindLong(_argIndex, fatta);
        _argIndex = 2;
        // Bound with bindString and no null branch, so dataInizioScheda must not be null.
        _stmt.bindString(_argIndex, dataInizioScheda);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, idScheda);
        try {
            this.db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.preparedStmtOfSetPrecorrezione.release(_stmt);
        }
    }

    // Replaces TotTime of one row with secondiTrascorsi; the value is written as given, not added
    // to the stored value, so callers pass the running total.
    @Override
    public void updateSecondiTrascrosi(final int secondiTrascorsi, final int idScheda) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.preparedStmtOfUpdateSecondiTrascrosi.acquire();
        int _argIndex = 1;
        // Position 1 is TotTime and position 2 the row Id, matching the parameter order.
        _stmt.bindLong(_argIndex, secondiTrascorsi);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, idScheda);
        try {
            this.db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        } finally {
            this.preparedStmtOfUpdateSecondiTrascrosi.release(_stmt);
        }
    }

    // Counts the rows whose IdCodice equals the argument. Example: with rows whose IdCodice values
    // are 5, 5, 8 and NULL, an argument of 5 gives 2; a NULL IdCodice never equals a bound number,
    // so such rows are never counted.
    @Override
    public int getNumeroSchedeDelCodice(final int idCodice) {
        // Count() with no argument counts rows in SQLite, the same as count(*).
        final String _sql = "SELECT Count() FROM Scheda WHERE IdCodice = ?";
        // Takes a query object from Room's pool, sized for one argument; it must go back through
        // release, done in the finally block after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idCodice);
        this.db.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor into memory first, and null means no cancellation
        // signal; the cursor stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _result;
            // An aggregate without GROUP BY always yields exactly one row, so the fallback to 0
            // only guards a cursor with no rows.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released to the pool, so nothing
            // reads from a statement that another call may already reuse.
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up one row by five equality filters on IdHsw, IdSlw, IdCandidato, IdCodice and
    // Listato. Rows with NULL in any of those columns never match. With no ORDER BY, when several
    // rows match which one comes back is not fixed; only the first is read. Returns null when
    // nothing matches.
    @Override
    public Scheda getSchedaFromScheda(final int idsHw, final int idsLw, final int idCandidato,
            final int idCodice, final int idListato) {
        final String _sql = "SELECT * FROM Scheda WHERE IdHsw = ? AND IdSlw = ? AND IdCandidato = ? AND IdCodice = ? AND Listato = ?";
        // Five argument slots, bound at positions 1 to 5 in the order the columns appear in the
        // WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idsHw);
        _argIndex = 2;
        _statement.bindLong(_argIndex, idsLw);
        _argIndex = 3;
        _statement.bindLong(_argIndex, idCandidato);
        _argIndex = 4;
        _statement.bindLong(_argIndex, idCodice);
        _argIndex = 5;
        _statement.bindLong(_argIndex, idListato);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before reading any row.
            // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing, so a
            // table lacking one of these columns fails here rather than reading the wrong values.
            // The lookups use column names such as IdHsw, not property names.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfIdsHw = CursorUtil.getColumnIndexOrThrow(_cursor, "IdHsw");
            final int _cursorIndexOfIdsLw = CursorUtil.getColumnIndexOrThrow(_cursor, "IdSlw");
            final int _cursorIndexOfListato = CursorUtil.getColumnIndexOrThrow(_cursor, "Listato");
            final int _cursorIndexOfLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "Lingua");
            final int _cursorIndexOfLezione = CursorUtil.getColumnIndexOrThrow(_cursor, "Lezione");
            final int _cursorIndexOfNomeGruppo = CursorUtil.getColumnIndexOrThrow(_cursor, "NomeGruppo");
            final int _cursorIndexOfIdb = CursorUtil.getColumnIndexOrThrow(_cursor, "Idb");
            final int _cursorIndexOfIdc = CursorUtil.getColumnIndexOrThrow(_cursor, "Idc");
            final int _cursorIndexOfIdg = CursorUtil.getColumnIndexOrThrow(_cursor, "Idg");
            final int _cursorIndexOfNumgruppo = CursorUtil.getColumnIndexOrThrow(_cursor, "Numgruppo");
            final int _cursorIndexOfTotQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "TotQuiz");
            final int _cursorIndexOfSaltate = CursorUtil.getColumnIndexOrThrow(_cursor, "Saltate");
            final int _cursorIndexOfErrori = CursorUtil.getColumnIndexOrThrow(_cursor, "Errori");
            final int _cursorIndexOfTotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TotTime");
            final int _cursorIndexOfAbilitata = CursorUtil.getColumnIndexOrThrow(_cursor, "Abilitata");
            final int _cursorIndexOfIdoneo = CursorUtil.getColumnIndexOrThrow(_cursor, "Idoneo");
            final int _cursorIndexOfTipo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Tipo1");
            final int _cursorIndexOfTipo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Tipo2");
            final int _cursorIndexOfMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTime");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
            final int _cursorIndexOfTitle64 = CursorUtil.getColumnIndexOrThrow(_cursor, "Title64");
            final int _cursorIndexOfFatta = CursorUtil.getColumnIndexOrThrow(_cursor, "Fatta");
            final int _cursorIndexOfProva = CursorUtil.getColumnIndexOrThrow(_cursor, "Prova");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
            final int _cursorIndexOfIdMacroQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "IdMacroQuiz");
            final int _cursorIndexOfIdCandidato = CursorUtil.getColumnIndexOrThrow(_cursor, "IdCandidato");
            final int _cursorIndexOfIdCodice = CursorUtil.getColumnIndexOrThrow(_cursor, "IdCodice");
            final int _cursorIndexOfSalvata = CursorUtil.getColumnIndexOrThrow(_cursor, "Salvata");
            final Scheda _result;
            // moveToFirst returns false on an empty result, which leads to a null return rather
            // than an exception.
            if (_cursor.moveToFirst()) {
                _result = new Scheda();
                // Id is read straight into the primitive field with no null check, the same as the
                // insert binds it.
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                // For each nullable column, isNull is checked first so SQL NULL becomes a null
                // field instead of a number; getInt alone would give no way to tell NULL from a
                // stored value.
                if (_cursor.isNull(_cursorIndexOfIdsHw)) {
                    _result.setIdsHw(null);
                } else {
                    _result.setIdsHw(_cursor.getInt(_cursorIndexOfIdsHw));
                }
                if (_cursor.isNull(_cursorIndexOfIdsLw)) {
                    _result.setIdsLw(null);
                } else {
                    _result.setIdsLw(_cursor.getInt(_cursorIndexOfIdsLw));
                }
                if (_cursor.isNull(_cursorIndexOfListato)) {
                    _result.setListato(null);
                } else {
                    _result.setListato(_cursor.getInt(_cursorIndexOfListato));
                }
                if (_cursor.isNull(_cursorIndexOfLingua)) {
                    _result.setLingua(null);
                } else {
                    _result.setLingua(_cursor.getInt(_cursorIndexOfLingua));
                }
                if (_cursor.isNull(_cursorIndexOfLezione)) {
                    _result.setLezione(null);
                } else {
                    _result.setLezione(_cursor.getInt(_cursorIndexOfLezione));
                }
                if (_cursor.isNull(_cursorIndexOfNomeGruppo)) {
                    _result.setNomeGruppo(null);
                } else {
                    // Text columns are read with getString and follow the same NULL handling as
                    // the numeric ones.
                    _result.setNomeGruppo(_cursor.getString(_cursorIndexOfNomeGruppo));
                }
                if (_cursor.isNull(_cursorIndexOfIdb)) {
                    _result.setIdb(null);
                } else {
                    _result.setIdb(_cursor.getInt(_cursorIndexOfIdb));
                }
                if (_cursor.isNull(_cursorIndexOfIdc)) {
                    _result.setIdc(null);
                } else {
                    _result.setIdc(_cursor.getInt(_cursorIndexOfIdc));
                }
                if (_cursor.isNull(_cursorIndexOfIdg)) {
                    _result.setIdg(null);
                } else {
                    _result.setIdg(_cursor.getInt(_cursorIndexOfIdg));
                }
                if (_cursor.isNull(_cursorIndexOfNumgruppo)) {
                    _result.setNumgruppo(null);
                } else {
                    _result.setNumgruppo(_cursor.getInt(_cursorIndexOfNumgruppo));
                }
                if (_cursor.isNull(_cursorIndexOfTotQuiz)) {
                    _result.setTotQuiz(null);
                } else {
                    _result.setTotQuiz(_cursor.getInt(_cursorIndexOfTotQuiz));
                }
                if (_cursor.isNull(_cursorIndexOfSaltate)) {
                    _result.setSaltate(null);
                } else {
                    _result.setSaltate(_cursor.getInt(_cursorIndexOfSaltate));
                }
                if (_cursor.isNull(_cursorIndexOfErrori)) {
                    _result.setErrori(null);
                } else {
                    _result.setErrori(_cursor.getInt(_cursorIndexOfErrori));
                }
                if (_cursor.isNull(_cursorIndexOfTotTime)) {
                    _result.setTotTime(null);
                } else {
                    _result.setTotTime(_cursor.getInt(_cursorIndexOfTotTime));
                }
                if (_cursor.isNull(_cursorIndexOfAbilitata)) {
                    _result.setAbilitata(null);
                } else {
                    _result.setAbilitata(_cursor.getInt(_cursorIndexOfAbilitata));
                }
                if (_cursor.isNull(_cursorIndexOfIdoneo)) {
                    _result.setIdoneo(null);
                } else {
                    _result.setIdoneo(_cursor.getInt(_cursorIndexOfIdoneo));
                }
                if (_cursor.isNull(_cursorIndexOfTipo1)) {
                    _result.setTipo1(null);
                } else {
                    _result.setTipo1(_cursor.getInt(_cursorIndexOfTipo1));
                }
                if (_cursor.isNull(_cursorIndexOfTipo2)) {
                    _result.setTipo2(null);
                } else {
                    _result.setTipo2(_cursor.getInt(_cursorIndexOfTipo2));
                }
                if (_cursor.isNull(_cursorIndexOfMaxTime)) {
                    _result.setMaxTime(null);
                } else {
                    _result.setMaxTime(_cursor.getInt(_cursorIndexOfMaxTime));
                }
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _result.setData(null);
                } else {
                    _result.setData(_cursor.getString(_cursorIndexOfData));
                }
                if (_cursor.isNull(_cursorIndexOfTitle64)) {
                    _result.setTitle64(null);
                } else {
                    _result.setTitle64(_cursor.getString(_cursorIndexOfTitle64));
                }
                // Fatta is read without a null check, matching its primitive setter and the
                // insert, which always binds it.
                _result.setFatta(_cursor.getInt(_cursorIndexOfFatta));
                if (_cursor.isNull(_cursorIndexOfProva)) {
                    _result.setProva(null);
                } else {
                    _result.setProva(_cursor.getInt(_cursorIndexOfProva));
                }
                if (_cursor.isNull(_cursorIndexOfCount)) {
                    _result.setCount(null);
                } else {
                    _result.setCount(_cursor.getInt(_cursorIndexOfCount));
                }
                if (_cursor.isNull(_cursorIndexOfIdMacroQuiz)) {
                    _result.setIdMacroQuiz(null);
                } else {
                    _result.setIdMacroQuiz(_cursor.getInt(_cursorIndexOfIdMacroQuiz));
                }
                if (_cursor.isNull(_cursorIndexOfIdCandidato)) {
                    _result.setIdCandidato(null);
                } else {
                    _result.setIdCandidato(_cursor.getInt(_cursorIndexOfIdCandidato));
                }
                if (_cursor.isNull(_cursorIndexOfIdCodice)) {
                    _result.setIdCodice(null);
                } else {
                    _result.setIdCodice(_cursor.getInt(_cursorIndexOfIdCodice));
                }
                if (_cursor.isNull(_cursorIndexOfSalvata)) {
                    _result.setSalvata(null);
                } else {
                    _result.setSalvata(_cursor.getInt(_cursorIndexOfSalvata));
                }
            } else {
                // No matching row: callers must handle null before using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the pooled query object after the cursor is closed, whether the method
            // returned normally or threw.
            _statement.release();
        }
    }

    // Returns the rows of one Listato whose Idb is exactly -1 and whose Tipo1 and Tipo2 equal the
    // arguments. getOfficialSheetList selects Idb >= 0, so the two never overlap. Example: a row
    // with Idb -1 can appear here, Idb 0 only there, and Idb -2 or NULL in neither.
    @Override
    public List<Scheda> getCustomSheetList(final int idListato, final int tipo1, final int tipo2) {
        // The -1 is written in the SQL text; only Listato, Tipo1 and Tipo2 are bound, at positions
        // 1, 2 and 3.
        final String _sql = "SELECT * FROM Scheda Where Listato = ? AND Idb = -1 AND Tipo1 = ? AND Tipo2 = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idListato);
        _argIndex = 2;
        _statement.bindLong(_argIndex, tipo1);
        _argIndex = 3;
        _statement.bindLong(_argIndex, tipo2);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Same name-to-position lookup as the single-row readers; done once outside the loop
            // so each row only reads by position.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfIdsHw = CursorUtil.getColumnIndexOrThrow(_cursor, "IdHsw");
            final int _cursorIndexOfIdsLw = CursorUtil.getColumnIndexOrThrow(_cursor, "IdSlw");
            final int _cursorIndexOfListato = CursorUtil.getColumnIndexOrThrow(_cursor, "Listato");
            final int _cursorIndexOfLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "Lingua");
            final int _cursorIndexOfLezione = CursorUtil.getColumnIndexOrThrow(_cursor, "Lezione");
            final int _cursorIndexOfNomeGruppo = CursorUtil.getColumnIndexOrThrow(_cursor, "NomeGruppo");
            final int _cursorIndexOfIdb = CursorUtil.getColumnIndexOrThrow(_cursor, "Idb");
            final int _cursorIndexOfIdc = CursorUtil.getColumnIndexOrThrow(_cursor, "Idc");
            final int _cursorIndexOfIdg = CursorUtil.getColumnIndexOrThrow(_cursor, "Idg");
            final int _cursorIndexOfNumgruppo = CursorUtil.getColumnIndexOrThrow(_cursor, "Numgruppo");
            final int _cursorIndexOfTotQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "TotQuiz");
            final int _cursorIndexOfSaltate = CursorUtil.getColumnIndexOrThrow(_cursor, "Saltate");
            final int _cursorIndexOfErrori = CursorUtil.getColumnIndexOrThrow(_cursor, "Errori");
            final int _cursorIndexOfTotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TotTime");
            final int _cursorIndexOfAbilitata = CursorUtil.getColumnIndexOrThrow(_cursor, "Abilitata");
            final int _cursorIndexOfIdoneo = CursorUtil.getColumnIndexOrThrow(_cursor, "Idoneo");
            final int _cursorIndexOfTipo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Tipo1");
            final int _cursorIndexOfTipo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Tipo2");
            final int _cursorIndexOfMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTime");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
            final int _cursorIndexOfTitle64 = CursorUtil.getColumnIndexOrThrow(_cursor, "Title64");
            final int _cursorIndexOfFatta = CursorUtil.getColumnIndexOrThrow(_cursor, "Fatta");
            final int _cursorIndexOfProva = CursorUtil.getColumnIndexOrThrow(_cursor, "Prova");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
            final int _cursorIndexOfIdMacroQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "IdMacroQuiz");
            final int _cursorIndexOfIdCandidato = CursorUtil.getColumnIndexOrThrow(_cursor, "IdCandidato");
            final int _cursorIndexOfIdCodice = CursorUtil.getColumnIndexOrThrow(_cursor, "IdCodice");
            final int _cursorIndexOfSalvata = CursorUtil.getColumnIndexOrThrow(_cursor, "Salvata");
            // The list is sized from the cursor's row count up front. An empty result gives an
            // empty list, never null.
            final List<Scheda> _result = new ArrayList<Scheda>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and
            // returns false after the last.
            while (_cursor.moveToNext()) {
                final Scheda _item;
                _item = new Scheda();
                // Each row gets a new Scheda; no object is reused between rows, so callers may
                // keep or change any element independently.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfIdsHw)) {
                    _item.setIdsHw(null);
                } else {
                    _item.setIdsHw(_cursor.getInt(_cursorIndexOfIdsHw));
                }
                if (_cursor.isNull(_cursorIndexOfIdsLw)) {
                    _item.setIdsLw(null);
                } else {
                    _item.setIdsLw(_cursor.getInt(_cursorIndexOfIdsLw));
                }
                if (_cursor.isNull(_cursorIndexOfListato)) {
                    _item.setListato(null);
                } else {
                    _item.setListato(_cursor.getInt(_cursorIndexOfListato));
                }
                if (_cursor.isNull(_cursorIndexOfLingua)) {
                    _item.setLingua(null);
                } else {
                    _item.setLingua(_cursor.getInt(_cursorIndexOfLingua));
                }
                if (_cursor.isNull(_cursorIndexOfLezione)) {
                    _item.setLezione(null);
                } else {
                    _item.setLezione(_cursor.getInt(_cursorIndexOfLezione));
                }
                if (_cursor.isNull(_cursorIndexOfNomeGruppo)) {
                    _item.setNomeGruppo(null);
                } else {
                    _item.setNomeGruppo(_cursor.getString(_cursorIndexOfNomeGruppo));
                }
                if (_cursor.isNull(_cursorIndexOfIdb)) {
                    _item.setIdb(null);
                } else {
                    _item.setIdb(_cursor.getInt(_cursorIndexOfIdb));
                }
                if (_cursor.isNull(_cursorIndexOfIdc)) {
                    _item.setIdc(null);
                } else {
                    _item.setIdc(_cursor.getInt(_cursorIndexOfIdc));
                }
                if (_cursor.isNull(_cursorIndexOfIdg)) {
                    _item.setIdg(null);
                } else {
                    _item.setIdg(_cursor.getInt(_cursorIndexOfIdg));
                }
                if (_cursor.isNull(_cursorIndexOfNumgruppo)) {
                    _item.setNumgruppo(null);
                } else {
                    _item.setNumgruppo(_cursor.getInt(_cursorIndexOfNumgruppo));
                }
                if (_cursor.isNull(_cursorIndexOfTotQuiz)) {
                    _item.setTotQuiz(null);
                } else {
                    _item.setTotQuiz(_cursor.getInt(_cursorIndexOfTotQuiz));
                }
                if (_cursor.isNull(_cursorIndexOfSaltate)) {
                    _item.setSaltate(null);
                } else {
                    _item.setSaltate(_cursor.getInt(_cursorIndexOfSaltate));
                }
                // From Errori onward the value goes through a final local before the setter; the
                // effect is the same as the direct setter calls above, NULL still becoming null.
                final Integer _tmpErrori;
                if (_cursor.isNull(_cursorIndexOfErrori)) {
                    _tmpErrori = null;
                } else {
                    _tmpErrori = _cursor.getInt(_cursorIndexOfErrori);
                }
                _item.setErrori(_tmpErrori);
                final Integer _tmpTotTime;
                if (_cursor.isNull(_cursorIndexOfTotTime)) {
                    _tmpTotTime = null;
                } else {
                    _tmpTotTime = _cursor.getInt(_cursorIndexOfTotTime);
                }
                _item.setTotTime(_tmpTotTime);
                final Integer _tmpAbilitata;
                if (_cursor.isNull(_cursorIndexOfAbilitata)) {
                    _tmpAbilitata = null;
                } else {
                    _tmpAbilitata = _cursor.getInt(_cursorIndexOfAbilitata);
                }
                _item.setAbilitata(_tmpAbilitata);
                final Integer _tmpIdoneo;
                if (_cursor.isNull(_cursorIndexOfIdoneo)) {
                    _tmpIdoneo = null;
                } else {
                    _tmpIdoneo = _cursor.getInt(_cursorIndexOfIdoneo);
                }
                _item.setIdoneo(_tmpIdoneo);
                final Integer _tmpTipo1;
                if (_cursor.isNull(_cursorIndexOfTipo1)) {
                    _tmpTipo1 = null;
                } else {
                    _tmpTipo1 = _cursor.getInt(_cursorIndexOfTipo1);
                }
                _item.setTipo1(_tmpTipo1);
                final Integer _tmpTipo2;
                if (_cursor.isNull(_cursorIndexOfTipo2)) {
                    _tmpTipo2 = null;
                } else {
                    _tmpTipo2 = _cursor.getInt(_cursorIndexOfTipo2);
                }
                _item.setTipo2(_tmpTipo2);
                final Integer _tmpMaxTime;
                if (_cursor.isNull(_cursorIndexOfMaxTime)) {
                    _tmpMaxTime = null;
                } else {
                    _tmpMaxTime = _cursor.getInt(_cursorIndexOfMaxTime);
                }
                _item.setMaxTime(_tmpMaxTime);
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                _item.setData(_tmpData);
                final String _tmpTitle64;
                if (_cursor.isNull(_cursorIndexOfTitle64)) {
                    _tmpTitle64 = null;
                } else {
                    _tmpTitle64 = _cursor.getString(_cursorIndexOfTitle64);
                }
                _item.setTitle64(_tmpTitle64);
                // Fatta is read without a null check, as in every reader here.
                _item.setFatta(_cursor.getInt(_cursorIndexOfFatta));
                final Integer _tmpProva;
                if (_cursor.isNull(_cursorIndexOfProva)) {
                    _tmpProva = null;
                } else {
                    _tmpProva = _cursor.getInt(_cursorIndexOfProva);
                }
                _item.setProva(_tmpProva);
                final Integer _tmpCount;
                if (_cursor.isNull(_cursorIndexOfCount)) {
                    _tmpCount = null;
                } else {
                    _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                }
                _item.setCount(_tmpCount);
                final Integer _tmpIdMacroQuiz;
                if (_cursor.isNull(_cursorIndexOfIdMacroQuiz)) {
                    _tmpIdMacroQuiz = null;
                } else {
                    _tmpIdMacroQuiz = _cursor.getInt(_cursorIndexOfIdMacroQuiz);
                }
                _item.setIdMacroQuiz(_tmpIdMacroQuiz);
                final Integer _tmpIdCandidato;
                if (_cursor.isNull(_cursorIndexOfIdCandidato)) {
                    _tmpIdCandidato = null;
                } else {
                    _tmpIdCandidato = _cursor.getInt(_cursorIndexOfIdCandidato);
                }
                _item.setIdCandidato(_tmpIdCandidato);
                final Integer _tmpIdCodice;
                if (_cursor.isNull(_cursorIndexOfIdCodice)) {
                    _tmpIdCodice = null;
                } else {
                    _tmpIdCodice = _cursor.getInt(_cursorIndexOfIdCodice);
                }
                _item.setIdCodice(_tmpIdCodice);
                final Integer _tmpSalvata;
                if (_cursor.isNull(_cursorIndexOfSalvata)) {
                    _tmpSalvata = null;
                } else {
                    _tmpSalvata = _cursor.getInt(_cursorIndexOfSalvata);
                }
                _item.setSalvata(_tmpSalvata);
                // Rows are added in the order SQLite returns them; with no ORDER BY that order is
                // not guaranteed, so callers that need an order must sort.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the rows of one Listato with Idb = -1 and Fatta = 2, which is the part of
    // getSchedeInterrotte limited to Idb -1 and that Listato. Only Listato is bound; the -1 and
    // the 2 are fixed in the SQL.
    @Override
    public List<Scheda> getCustomSheetListInterrotte(final int idListato) {
        final String _sql = "SELECT * FROM Scheda Where Listato = ? AND Idb = -1 AND Fatta = 2";
        // One argument slot, for Listato.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idListato);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column positions are resolved by name; a missing column throws here before any row
            // is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfIdsHw = CursorUtil.getColumnIndexOrThrow(_cursor, "IdHsw");
            final int _cursorIndexOfIdsLw = CursorUtil.getColumnIndexOrThrow(_cursor, "IdSlw");
            final int _cursorIndexOfListato = CursorUtil.getColumnIndexOrThrow(_cursor, "Listato");
            final int _cursorIndexOfLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "Lingua");
            final int _cursorIndexOfLezione = CursorUtil.getColumnIndexOrThrow(_cursor, "Lezione");
            final int _cursorIndexOfNomeGruppo = CursorUtil.getColumnIndexOrThrow(_cursor, "NomeGruppo");
            final int _cursorIndexOfIdb = CursorUtil.getColumnIndexOrThrow(_cursor, "Idb");
            final int _cursorIndexOfIdc = CursorUtil.getColumnIndexOrThrow(_cursor, "Idc");
            final int _cursorIndexOfIdg = CursorUtil.getColumnIndexOrThrow(_cursor, "Idg");
            final int _cursorIndexOfNumgruppo = CursorUtil.getColumnIndexOrThrow(_cursor, "Numgruppo");
            final int _cursorIndexOfTotQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "TotQuiz");
            final int _cursorIndexOfSaltate = CursorUtil.getColumnIndexOrThrow(_cursor, "Saltate");
            final int _cursorIndexOfErrori = CursorUtil.getColumnIndexOrThrow(_cursor, "Errori");
            final int _cursorIndexOfTotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TotTime");
            final int _cursorIndexOfAbilitata = CursorUtil.getColumnIndexOrThrow(_cursor, "Abilitata");
            final int _cursorIndexOfIdoneo = CursorUtil.getColumnIndexOrThrow(_cursor, "Idoneo");
            final int _cursorIndexOfTipo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Tipo1");
            final int _cursorIndexOfTipo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Tipo2");
            final int _cursorIndexOfMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTime");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
            final int _cursorIndexOfTitle64 = CursorUtil.getColumnIndexOrThrow(_cursor, "Title64");
            final int _cursorIndexOfFatta = CursorUtil.getColumnIndexOrThrow(_cursor, "Fatta");
            final int _cursorIndexOfProva = CursorUtil.getColumnIndexOrThrow(_cursor, "Prova");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
            final int _cursorIndexOfIdMacroQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "IdMacroQuiz");
            final int _cursorIndexOfIdCandidato = CursorUtil.getColumnIndexOrThrow(_cursor, "IdCandidato");
            final int _cursorIndexOfIdCodice = CursorUtil.getColumnIndexOrThrow(_cursor, "IdCodice");
            final int _cursorIndexOfSalvata = CursorUtil.getColumnIndexOrThrow(_cursor, "Salvata");
            // Pre-sized result list; empty when no row matches.
            final List<Scheda> _result = new ArrayList<Scheda>(_cursor.getCount());
            // One new Scheda per row, filled column by column as in the other list readers.
            while (_cursor.moveToNext()) {
                final Scheda _item;
                _item = new Scheda();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfIdsHw)) {
                    _item.setIdsHw(null);
                } else {
                    _item.setIdsHw(_cursor.getInt(_cursorIndexOfIdsHw));
                }
                if (_cursor.isNull(_cursorIndexOfIdsLw)) {
                    _item.setIdsLw(null);
                } else {
                    _item.setIdsLw(_cursor.getInt(_cursorIndexOfIdsLw));
                }
                if (_cursor.isNull(_cursorIndexOfListato)) {
                    _item.setListato(null);
                } else {
                    _item.setListato(_cursor.getInt(_cursorIndexOfListato));
                }
                if (_cursor.isNull(_cursorIndexOfLingua)) {
                    _item.setLingua(null);
                } else {
                    _item.setLingua(_cursor.getInt(_cursorIndexOfLingua));
                }
                if (_cursor.isNull(_cursorIndexOfLezione)) {
                    _item.setLezione(null);
                } else {
                    _item.setLezione(_cursor.getInt(_cursorIndexOfLezione));
                }
                if (_cursor.isNull(_cursorIndexOfNomeGruppo)) {
                    _item.setNomeGruppo(null);
                } else {
                    _item.setNomeGruppo(_cursor.getString(_cursorIndexOfNomeGruppo));
                }
                if (_cursor.isNull(_cursorIndexOfIdb)) {
                    _item.setIdb(null);
                } else {
                    _item.setIdb(_cursor.getInt(_cursorIndexOfIdb));
                }
                if (_cursor.isNull(_cursorIndexOfIdc)) {
                    _item.setIdc(null);
                } else {
                    _item.setIdc(_cursor.getInt(_cursorIndexOfIdc));
                }
                if (_cursor.isNull(_cursorIndexOfIdg)) {
                    _item.setIdg(null);
                } else {
                    _item.setIdg(_cursor.getInt(_cursorIndexOfIdg));
                }
                if (_cursor.isNull(_cursorIndexOfNumgruppo)) {
                    _item.setNumgruppo(null);
                } else {
                    _item.setNumgruppo(_cursor.getInt(_cursorIndexOfNumgruppo));
                }
                if (_cursor.isNull(_cursorIndexOfTotQuiz)) {
                    _item.setTotQuiz(null);
                } else {
                    _item.setTotQuiz(_cursor.getInt(_cursorIndexOfTotQuiz));
                }
                if (_cursor.isNull(_cursorIndexOfSaltate)) {
                    _item.setSaltate(null);
                } else {
                    _item.setSaltate(_cursor.getInt(_cursorIndexOfSaltate));
                }
                final Integer _tmpErrori;
                if (_cursor.isNull(_cursorIndexOfErrori)) {
                    _tmpErrori = null;
                } else {
                    _tmpErrori = _cursor.getInt(_cursorIndexOfErrori);
                }
                _item.setErrori(_tmpErrori);
                final Integer _tmpTotTime;
                if (_cursor.isNull(_cursorIndexOfTotTime)) {
                    _tmpTotTime = null;
                } else {
                    _tmpTotTime = _cursor.getInt(_cursorIndexOfTotTime);
                }
                _item.setTotTime(_tmpTotTime);
                final Integer _tmpAbilitata;
                if (_cursor.isNull(_cursorIndexOfAbilitata)) {
                    _tmpAbilitata = null;
                } else {
                    _tmpAbilitata = _cursor.getInt(_cursorIndexOfAbilitata);
                }
                _item.setAbilitata(_tmpAbilitata);
                final Integer _tmpIdoneo;
                if (_cursor.isNull(_cursorIndexOfIdoneo)) {
                    _tmpIdoneo = null;
                } else {
                    _tmpIdoneo = _cursor.getInt(_cursorIndexOfIdoneo);
                }
                _item.setIdoneo(_tmpIdoneo);
                final Integer _tmpTipo1;
                if (_cursor.isNull(_cursorIndexOfTipo1)) {
                    _tmpTipo1 = null;
                } else {
                    _tmpTipo1 = _cursor.getInt(_cursorIndexOfTipo1);
                }
                _item.setTipo1(_tmpTipo1);
                final Integer _tmpTipo2;
                if (_cursor.isNull(_cursorIndexOfTipo2)) {
                    _tmpTipo2 = null;
                } else {
                    _tmpTipo2 = _cursor.getInt(_cursorIndexOfTipo2);
                }
                _item.setTipo2(_tmpTipo2);
                final Integer _tmpMaxTime;
                if (_cursor.isNull(_cursorIndexOfMaxTime)) {
                    _tmpMaxTime = null;
                } else {
                    _tmpMaxTime = _cursor.getInt(_cursorIndexOfMaxTime);
                }
                _item.setMaxTime(_tmpMaxTime);
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                _item.setData(_tmpData);
                final String _tmpTitle64;
                if (_cursor.isNull(_cursorIndexOfTitle64)) {
                    _tmpTitle64 = null;
                } else {
                    _tmpTitle64 = _cursor.getString(_cursorIndexOfTitle64);
                }
                _item.setTitle64(_tmpTitle64);
                // Fatta is copied without a null check; every row here has Fatta 2 because of the
                // WHERE clause.
                _item.setFatta(_cursor.getInt(_cursorIndexOfFatta));
                final Integer _tmpProva;
                if (_cursor.isNull(_cursorIndexOfProva)) {
                    _tmpProva = null;
                } else {
                    _tmpProva = _cursor.getInt(_cursorIndexOfProva);
                }
                _item.setProva(_tmpProva);
                final Integer _tmpCount;
                if (_cursor.isNull(_cursorIndexOfCount)) {
                    _tmpCount = null;
                } else {
                    _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                }
                _item.setCount(_tmpCount);
                final Integer _tmpIdMacroQuiz;
                if (_cursor.isNull(_cursorIndexOfIdMacroQuiz)) {
                    _tmpIdMacroQuiz = null;
                } else {
                    _tmpIdMacroQuiz = _cursor.getInt(_cursorIndexOfIdMacroQuiz);
                }
                _item.setIdMacroQuiz(_tmpIdMacroQuiz);
                final Integer _tmpIdCandidato;
                if (_cursor.isNull(_cursorIndexOfIdCandidato)) {
                    _tmpIdCandidato = null;
                } else {
                    _tmpIdCandidato = _cursor.getInt(_cursorIndexOfIdCandidato);
                }
                _item.setIdCandidato(_tmpIdCandidato);
                final Integer _tmpIdCodice;
                if (_cursor.isNull(_cursorIndexOfIdCodice)) {
                    _tmpIdCodice = null;
                } else {
                    _tmpIdCodice = _cursor.getInt(_cursorIndexOfIdCodice);
                }
                _item.setIdCodice(_tmpIdCodice);
                final Integer _tmpSalvata;
                if (_cursor.isNull(_cursorIndexOfSalvata)) {
                    _tmpSalvata = null;
                } else {
                    _tmpSalvata = _cursor.getInt(_cursorIndexOfSalvata);
                }
                _item.setSalvata(_tmpSalvata);
                // Appended in cursor order, which the query does not fix.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the largest Id in the table, not the most recently inserted row: with Ids 3, 9 and
    // 5, inserted in that order, the result is 9. An empty table gives 0, which cannot be told
    // apart from a table whose highest Id is 0.
    @Override
    public int getLastInsertedRow() {
        final String _sql = "SELECT Id FROM Scheda ORDER BY Id DESC LIMIT 1";
        // No argument slots; the query takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _result;
            // LIMIT 1 leaves at most one row; the else branch covers an empty table.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row that matches all six columns: Listato, Idb, Idc, Idg, IdCandidato and
    // IdCodice. Unlike getSchedaFromScheda it keeps all matches rather than the first. A row with
    // NULL in any of these columns is never returned.
    @Override
    public List<Scheda> getSchedeListFromListatoCandidatoAndCodice(final int idListato,
            final int idb, final int idc, final int idg, final int idCandidato, final int idCodice) {
        final String _sql = "SELECT * FROM Scheda WHERE Listato = ? AND Idb = ? AND Idc = ? AND Idg = ? AND IdCandidato = ? AND IdCodice = ?";
        // Six argument slots, bound at positions 1 to 6 in the WHERE clause's column order, which
        // is also the parameter order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idListato);
        _argIndex = 2;
        _statement.bindLong(_argIndex, idb);
        _argIndex = 3;
        _statement.bindLong(_argIndex, idc);
        _argIndex = 4;
        _statement.bindLong(_argIndex, idg);
        _argIndex = 5;
        _statement.bindLong(_argIndex, idCandidato);
        _argIndex = 6;
        _statement.bindLong(_argIndex, idCodice);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Name-to-position lookup for all 29 columns, done once before iterating.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfIdsHw = CursorUtil.getColumnIndexOrThrow(_cursor, "IdHsw");
            final int _cursorIndexOfIdsLw = CursorUtil.getColumnIndexOrThrow(_cursor, "IdSlw");
            final int _cursorIndexOfListato = CursorUtil.getColumnIndexOrThrow(_cursor, "Listato");
            final int _cursorIndexOfLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "Lingua");
            final int _cursorIndexOfLezione = CursorUtil.getColumnIndexOrThrow(_cursor, "Lezione");
            final int _cursorIndexOfNomeGruppo = CursorUtil.getColumnIndexOrThrow(_cursor, "NomeGruppo");
            final int _cursorIndexOfIdb = CursorUtil.getColumnIndexOrThrow(_cursor, "Idb");
            final int _cursorIndexOfIdc = CursorUtil.getColumnIndexOrThrow(_cursor, "Idc");
            final int _cursorIndexOfIdg = CursorUtil.getColumnIndexOrThrow(_cursor, "Idg");
            final int _cursorIndexOfNumgruppo = CursorUtil.getColumnIndexOrThrow(_cursor, "Numgruppo");
            final int _cursorIndexOfTotQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "TotQuiz");
            final int _cursorIndexOfSaltate = CursorUtil.getColumnIndexOrThrow(_cursor, "Saltate");
            final int _cursorIndexOfErrori = CursorUtil.getColumnIndexOrThrow(_cursor, "Errori");
            final int _cursorIndexOfTotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TotTime");
            final int _cursorIndexOfAbilitata = CursorUtil.getColumnIndexOrThrow(_cursor, "Abilitata");
            final int _cursorIndexOfIdoneo = CursorUtil.getColumnIndexOrThrow(_cursor, "Idoneo");
            final int _cursorIndexOfTipo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Tipo1");
            final int _cursorIndexOfTipo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Tipo2");
            final int _cursorIndexOfMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTime");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
            final int _cursorIndexOfTitle64 = CursorUtil.getColumnIndexOrThrow(_cursor, "Title64");
            final int _cursorIndexOfFatta = CursorUtil.getColumnIndexOrThrow(_cursor, "Fatta");
            final int _cursorIndexOfProva = CursorUtil.getColumnIndexOrThrow(_cursor, "Prova");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
            final int _cursorIndexOfIdMacroQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "IdMacroQuiz");
            final int _cursorIndexOfIdCandidato = CursorUtil.getColumnIndexOrThrow(_cursor, "IdCandidato");
            final int _cursorIndexOfIdCodice = CursorUtil.getColumnIndexOrThrow(_cursor, "IdCodice");
            final int _cursorIndexOfSalvata = CursorUtil.getColumnIndexOrThrow(_cursor, "Salvata");
            // Pre-sized to the cursor count; an empty list when nothing matches.
            final List<Scheda> _result = new ArrayList<Scheda>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Scheda _item;
                _item = new Scheda();
                // Id is read into the primitive field; every other column except Fatta goes
                // through an isNull check.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfIdsHw)) {
                    _item.setIdsHw(null);
                } else {
                    _item.setIdsHw(_cursor.getInt(_cursorIndexOfIdsHw));
                }
                if (_cursor.isNull(_cursorIndexOfIdsLw)) {
                    _item.setIdsLw(null);
                } else {
                    _item.setIdsLw(_cursor.getInt(_cursorIndexOfIdsLw));
                }
                if (_cursor.isNull(_cursorIndexOfListato)) {
                    _item.setListato(null);
                } else {
                    _item.setListato(_cursor.getInt(_cursorIndexOfListato));
                }
                if (_cursor.isNull(_cursorIndexOfLingua)) {
                    _item.setLingua(null);
                } else {
                    _item.setLingua(_cursor.getInt(_cursorIndexOfLingua));
                }
                if (_cursor.isNull(_cursorIndexOfLezione)) {
                    _item.setLezione(null);
                } else {
                    _item.setLezione(_cursor.getInt(_cursorIndexOfLezione));
                }
                if (_cursor.isNull(_cursorIndexOfNomeGruppo)) {
                    _item.setNomeGruppo(null);
                } else {
                    _item.setNomeGruppo(_cursor.getString(_cursorIndexOfNomeGruppo));
                }
                if (_cursor.isNull(_cursorIndexOfIdb)) {
                    _item.setIdb(null);
                } else {
                    _item.setIdb(_cursor.getInt(_cursorIndexOfIdb));
                }
                if (_cursor.isNull(_cursorIndexOfIdc)) {
                    _item.setIdc(null);
                } else {
                    _item.setIdc(_cursor.getInt(_cursorIndexOfIdc));
                }
                if (_cursor.isNull(_cursorIndexOfIdg)) {
                    _item.setIdg(null);
                } else {
                    _item.setIdg(_cursor.getInt(_cursorIndexOfIdg));
                }
                if (_cursor.isNull(_cursorIndexOfNumgruppo)) {
                    _item.setNumgruppo(null);
                } else {
                    _item.setNumgruppo(_cursor.getInt(_cursorIndexOfNumgruppo));
                }
                if (_cursor.isNull(_cursorIndexOfTotQuiz)) {
                    _item.setTotQuiz(null);
                } else {
                    _item.setTotQuiz(_cursor.getInt(_cursorIndexOfTotQuiz));
                }
                if (_cursor.isNull(_cursorIndexOfSaltate)) {
                    _item.setSaltate(null);
                } else {
                    _item.setSaltate(_cursor.getInt(_cursorIndexOfSaltate));
                }
                final Integer _tmpErrori;
                if (_cursor.isNull(_cursorIndexOfErrori)) {
                    _tmpErrori = null;
                } else {
                    _tmpErrori = _cursor.getInt(_cursorIndexOfErrori);
                }
                _item.setErrori(_tmpErrori);
                final Integer _tmpTotTime;
                if (_cursor.isNull(_cursorIndexOfTotTime)) {
                    _tmpTotTime = null;
                } else {
                    _tmpTotTime = _cursor.getInt(_cursorIndexOfTotTime);
                }
                _item.setTotTime(_tmpTotTime);
                final Integer _tmpAbilitata;
                if (_cursor.isNull(_cursorIndexOfAbilitata)) {
                    _tmpAbilitata = null;
                } else {
                    _tmpAbilitata = _cursor.getInt(_cursorIndexOfAbilitata);
                }
                _item.setAbilitata(_tmpAbilitata);
                final Integer _tmpIdoneo;
                if (_cursor.isNull(_cursorIndexOfIdoneo)) {
                    _tmpIdoneo = null;
                } else {
                    _tmpIdoneo = _cursor.getInt(_cursorIndexOfIdoneo);
                }
                _item.setIdoneo(_tmpIdoneo);
                final Integer _tmpTipo1;
                if (_cursor.isNull(_cursorIndexOfTipo1)) {
                    _tmpTipo1 = null;
                } else {
                    _tmpTipo1 = _cursor.getInt(_cursorIndexOfTipo1);
                }
                _item.setTipo1(_tmpTipo1);
                final Integer _tmpTipo2;
                if (_cursor.isNull(_cursorIndexOfTipo2)) {
                    _tmpTipo2 = null;
                } else {
                    _tmpTipo2 = _cursor.getInt(_cursorIndexOfTipo2);
                }
                _item.setTipo2(_tmpTipo2);
                final Integer _tmpMaxTime;
                if (_cursor.isNull(_cursorIndexOfMaxTime)) {
                    _tmpMaxTime = null;
                } else {
                    _tmpMaxTime = _cursor.getInt(_cursorIndexOfMaxTime);
                }
                _item.setMaxTime(_tmpMaxTime);
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                _item.setData(_tmpData);
                final String _tmpTitle64;
                if (_cursor.isNull(_cursorIndexOfTitle64)) {
                    _tmpTitle64 = null;
                } else {
                    _tmpTitle64 = _cursor.getString(_cursorIndexOfTitle64);
                }
                _item.setTitle64(_tmpTitle64);
                // Fatta is copied without a null check.
                _item.setFatta(_cursor.getInt(_cursorIndexOfFatta));
                final Integer _tmpProva;
                if (_cursor.isNull(_cursorIndexOfProva)) {
                    _tmpProva = null;
                } else {
                    _tmpProva = _cursor.getInt(_cursorIndexOfProva);
                }
                _item.setProva(_tmpProva);
                final Integer _tmpCount;
                if (_cursor.isNull(_cursorIndexOfCount)) {
                    _tmpCount = null;
                } else {
                    _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                }
                _item.setCount(_tmpCount);
                final Integer _tmpIdMacroQuiz;
                if (_cursor.isNull(_cursorIndexOfIdMacroQuiz)) {
                    _tmpIdMacroQuiz = null;
                } else {
                    _tmpIdMacroQuiz = _cursor.getInt(_cursorIndexOfIdMacroQuiz);
                }
                _item.setIdMacroQuiz(_tmpIdMacroQuiz);
                final Integer _tmpIdCandidato;
                if (_cursor.isNull(_cursorIndexOfIdCandidato)) {
                    _tmpIdCandidato = null;
                } else {
                    _tmpIdCandidato = _cursor.getInt(_cursorIndexOfIdCandidato);
                }
                _item.setIdCandidato(_tmpIdCandidato);
                final Integer _tmpIdCodice;
                if (_cursor.isNull(_cursorIndexOfIdCodice)) {
                    _tmpIdCodice = null;
                } else {
                    _tmpIdCodice = _cursor.getInt(_cursorIndexOfIdCodice);
                }
                _item.setIdCodice(_tmpIdCodice);
                final Integer _tmpSalvata;
                if (_cursor.isNull(_cursorIndexOfSalvata)) {
                    _tmpSalvata = null;
                } else {
                    _tmpSalvata = _cursor.getInt(_cursorIndexOfSalvata);
                }
                _item.setSalvata(_tmpSalvata);
                // Results follow cursor order; the SQL has no ORDER BY.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Looks a row up by Id. Returns null when no row has that Id; because updates and inserts
    // identify rows by Id, at most one row is expected.
    @Override
    public Scheda getSchedaById(final int idScheda) {
        final String _sql = "SELECT * FROM Scheda WHERE Id = ?";
        // One argument slot for the Id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idScheda);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column positions resolved by name before reading; a missing column throws
            // immediately.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfIdsHw = CursorUtil.getColumnIndexOrThrow(_cursor, "IdHsw");
            final int _cursorIndexOfIdsLw = CursorUtil.getColumnIndexOrThrow(_cursor, "IdSlw");
            final int _cursorIndexOfListato = CursorUtil.getColumnIndexOrThrow(_cursor, "Listato");
            final int _cursorIndexOfLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "Lingua");
            final int _cursorIndexOfLezione = CursorUtil.getColumnIndexOrThrow(_cursor, "Lezione");
            final int _cursorIndexOfNomeGruppo = CursorUtil.getColumnIndexOrThrow(_cursor, "NomeGruppo");
            final int _cursorIndexOfIdb = CursorUtil.getColumnIndexOrThrow(_cursor, "Idb");
            final int _cursorIndexOfIdc = CursorUtil.getColumnIndexOrThrow(_cursor, "Idc");
            final int _cursorIndexOfIdg = CursorUtil.getColumnIndexOrThrow(_cursor, "Idg");
            final int _cursorIndexOfNumgruppo = CursorUtil.getColumnIndexOrThrow(_cursor, "Numgruppo");
            final int _cursorIndexOfTotQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "TotQuiz");
            final int _cursorIndexOfSaltate = CursorUtil.getColumnIndexOrThrow(_cursor, "Saltate");
            final int _cursorIndexOfErrori = CursorUtil.getColumnIndexOrThrow(_cursor, "Errori");
            final int _cursorIndexOfTotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TotTime");
            final int _cursorIndexOfAbilitata = CursorUtil.getColumnIndexOrThrow(_cursor, "Abilitata");
            final int _cursorIndexOfIdoneo = CursorUtil.getColumnIndexOrThrow(_cursor, "Idoneo");
            final int _cursorIndexOfTipo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Tipo1");
            final int _cursorIndexOfTipo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Tipo2");
            final int _cursorIndexOfMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTime");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
            final int _cursorIndexOfTitle64 = CursorUtil.getColumnIndexOrThrow(_cursor, "Title64");
            final int _cursorIndexOfFatta = CursorUtil.getColumnIndexOrThrow(_cursor, "Fatta");
            final int _cursorIndexOfProva = CursorUtil.getColumnIndexOrThrow(_cursor, "Prova");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
            final int _cursorIndexOfIdMacroQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "IdMacroQuiz");
            final int _cursorIndexOfIdCandidato = CursorUtil.getColumnIndexOrThrow(_cursor, "IdCandidato");
            final int _cursorIndexOfIdCodice = CursorUtil.getColumnIndexOrThrow(_cursor, "IdCodice");
            final int _cursorIndexOfSalvata = CursorUtil.getColumnIndexOrThrow(_cursor, "Salvata");
            final Scheda _result;
            // An empty cursor leads to the null return below.
            if (_cursor.moveToFirst()) {
                _result = new Scheda();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfIdsHw)) {
                    _result.setIdsHw(null);
                } else {
                    _result.setIdsHw(_cursor.getInt(_cursorIndexOfIdsHw));
                }
                if (_cursor.isNull(_cursorIndexOfIdsLw)) {
                    _result.setIdsLw(null);
                } else {
                    _result.setIdsLw(_cursor.getInt(_cursorIndexOfIdsLw));
                }
                if (_cursor.isNull(_cursorIndexOfListato)) {
                    _result.setListato(null);
                } else {
                    _result.setListato(_cursor.getInt(_cursorIndexOfListato));
                }
                if (_cursor.isNull(_cursorIndexOfLingua)) {
                    _result.setLingua(null);
                } else {
                    _result.setLingua(_cursor.getInt(_cursorIndexOfLingua));
                }
                if (_cursor.isNull(_cursorIndexOfLezione)) {
                    _result.setLezione(null);
                } else {
                    _result.setLezione(_cursor.getInt(_cursorIndexOfLezione));
                }
                if (_cursor.isNull(_cursorIndexOfNomeGruppo)) {
                    _result.setNomeGruppo(null);
                } else {
                    _result.setNomeGruppo(_cursor.getString(_cursorIndexOfNomeGruppo));
                }
                if (_cursor.isNull(_cursorIndexOfIdb)) {
                    _result.setIdb(null);
                } else {
                    _result.setIdb(_cursor.getInt(_cursorIndexOfIdb));
                }
                if (_cursor.isNull(_cursorIndexOfIdc)) {
                    _result.setIdc(null);
                } else {
                    _result.setIdc(_cursor.getInt(_cursorIndexOfIdc));
                }
                if (_cursor.isNull(_cursorIndexOfIdg)) {
                    _result.setIdg(null);
                } else {
                    _result.setIdg(_cursor.getInt(_cursorIndexOfIdg));
                }
                if (_cursor.isNull(_cursorIndexOfNumgruppo)) {
                    _result.setNumgruppo(null);
                } else {
                    _result.setNumgruppo(_cursor.getInt(_cursorIndexOfNumgruppo));
                }
                if (_cursor.isNull(_cursorIndexOfTotQuiz)) {
                    _result.setTotQuiz(null);
                } else {
                    _result.setTotQuiz(_cursor.getInt(_cursorIndexOfTotQuiz));
                }
                if (_cursor.isNull(_cursorIndexOfSaltate)) {
                    _result.setSaltate(null);
                } else {
                    _result.setSaltate(_cursor.getInt(_cursorIndexOfSaltate));
                }
                if (_cursor.isNull(_cursorIndexOfErrori)) {
                    _result.setErrori(null);
                } else {
                    _result.setErrori(_cursor.getInt(_cursorIndexOfErrori));
                }
                if (_cursor.isNull(_cursorIndexOfTotTime)) {
                    _result.setTotTime(null);
                } else {
                    _result.setTotTime(_cursor.getInt(_cursorIndexOfTotTime));
                }
                if (_cursor.isNull(_cursorIndexOfAbilitata)) {
                    _result.setAbilitata(null);
                } else {
                    _result.setAbilitata(_cursor.getInt(_cursorIndexOfAbilitata));
                }
                if (_cursor.isNull(_cursorIndexOfIdoneo)) {
                    _result.setIdoneo(null);
                } else {
                    _result.setIdoneo(_cursor.getInt(_cursorIndexOfIdoneo));
                }
                if (_cursor.isNull(_cursorIndexOfTipo1)) {
                    _result.setTipo1(null);
                } else {
                    _result.setTipo1(_cursor.getInt(_cursorIndexOfTipo1));
                }
                if (_cursor.isNull(_cursorIndexOfTipo2)) {
                    _result.setTipo2(null);
                } else {
                    _result.setTipo2(_cursor.getInt(_cursorIndexOfTipo2));
                }
                if (_cursor.isNull(_cursorIndexOfMaxTime)) {
                    _result.setMaxTime(null);
                } else {
                    _result.setMaxTime(_cursor.getInt(_cursorIndexOfMaxTime));
                }
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _result.setData(null);
                } else {
                    _result.setData(_cursor.getString(_cursorIndexOfData));
                }
                if (_cursor.isNull(_cursorIndexOfTitle64)) {
                    _result.setTitle64(null);
                } else {
                    _result.setTitle64(_cursor.getString(_cursorIndexOfTitle64));
                }
                // Fatta is read without a null check, matching its primitive type.
                _result.setFatta(_cursor.getInt(_cursorIndexOfFatta));
                if (_cursor.isNull(_cursorIndexOfProva)) {
                    _result.setProva(null);
                } else {
                    _result.setProva(_cursor.getInt(_cursorIndexOfProva));
                }
                if (_cursor.isNull(_cursorIndexOfCount)) {
                    _result.setCount(null);
                } else {
                    _result.setCount(_cursor.getInt(_cursorIndexOfCount));
                }
                if (_cursor.isNull(_cursorIndexOfIdMacroQuiz)) {
                    _result.setIdMacroQuiz(null);
                } else {
                    _result.setIdMacroQuiz(_cursor.getInt(_cursorIndexOfIdMacroQuiz));
                }
                if (_cursor.isNull(_cursorIndexOfIdCandidato)) {
                    _result.setIdCandidato(null);
                } else {
                    _result.setIdCandidato(_cursor.getInt(_cursorIndexOfIdCandidato));
                }
                if (_cursor.isNull(_cursorIndexOfIdCodice)) {
                    _result.setIdCodice(null);
                } else {
                    _result.setIdCodice(_cursor.getInt(_cursorIndexOfIdCodice));
                }
                if (_cursor.isNull(_cursorIndexOfSalvata)) {
                    _result.setSalvata(null);
                } else {
                    _result.setSalvata(_cursor.getInt(_cursorIndexOfSalvata));
                }
            } else {
                // Callers must check for null before using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row with Idb of 0 or more, with no filter on Listato, candidate or code. Rows
    // with Idb -1, any other negative Idb, or NULL are excluded, because a NULL comparison is
    // never true.
    @Override
    public List<Scheda> getOfficialSheetList() {
        final String _sql = "SELECT * FROM Scheda Where Idb >= 0";
        // No argument slots; the Idb bound is fixed in the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Same column lookup as the other readers; any missing column throws before iteration.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfIdsHw = CursorUtil.getColumnIndexOrThrow(_cursor, "IdHsw");
            final int _cursorIndexOfIdsLw = CursorUtil.getColumnIndexOrThrow(_cursor, "IdSlw");
            final int _cursorIndexOfListato = CursorUtil.getColumnIndexOrThrow(_cursor, "Listato");
            final int _cursorIndexOfLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "Lingua");
            final int _cursorIndexOfLezione = CursorUtil.getColumnIndexOrThrow(_cursor, "Lezione");
            final int _cursorIndexOfNomeGruppo = CursorUtil.getColumnIndexOrThrow(_cursor, "NomeGruppo");
            final int _cursorIndexOfIdb = CursorUtil.getColumnIndexOrThrow(_cursor, "Idb");
            final int _cursorIndexOfIdc = CursorUtil.getColumnIndexOrThrow(_cursor, "Idc");
            final int _cursorIndexOfIdg = CursorUtil.getColumnIndexOrThrow(_cursor, "Idg");
            final int _cursorIndexOfNumgruppo = CursorUtil.getColumnIndexOrThrow(_cursor, "Numgruppo");
            final int _cursorIndexOfTotQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "TotQuiz");
            final int _cursorIndexOfSaltate = CursorUtil.getColumnIndexOrThrow(_cursor, "Saltate");
            final int _cursorIndexOfErrori = CursorUtil.getColumnIndexOrThrow(_cursor, "Errori");
            final int _cursorIndexOfTotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TotTime");
            final int _cursorIndexOfAbilitata = CursorUtil.getColumnIndexOrThrow(_cursor, "Abilitata");
            final int _cursorIndexOfIdoneo = CursorUtil.getColumnIndexOrThrow(_cursor, "Idoneo");
            final int _cursorIndexOfTipo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Tipo1");
            final int _cursorIndexOfTipo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Tipo2");
            final int _cursorIndexOfMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTime");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
            final int _cursorIndexOfTitle64 = CursorUtil.getColumnIndexOrThrow(_cursor, "Title64");
            final int _cursorIndexOfFatta = CursorUtil.getColumnIndexOrThrow(_cursor, "Fatta");
            final int _cursorIndexOfProva = CursorUtil.getColumnIndexOrThrow(_cursor, "Prova");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
            final int _cursorIndexOfIdMacroQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "IdMacroQuiz");
            final int _cursorIndexOfIdCandidato = CursorUtil.getColumnIndexOrThrow(_cursor, "IdCandidato");
            final int _cursorIndexOfIdCodice = CursorUtil.getColumnIndexOrThrow(_cursor, "IdCodice");
            final int _cursorIndexOfSalvata = CursorUtil.getColumnIndexOrThrow(_cursor, "Salvata");
            // Pre-sized list; empty, never null, when no row qualifies.
            final List<Scheda> _result = new ArrayList<Scheda>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Scheda _item;
                _item = new Scheda();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfIdsHw)) {
                    _item.setIdsHw(null);
                } else {
                    _item.setIdsHw(_cursor.getInt(_cursorIndexOfIdsHw));
                }
                if (_cursor.isNull(_cursorIndexOfIdsLw)) {
                    _item.setIdsLw(null);
                } else {
                    _item.setIdsLw(_cursor.getInt(_cursorIndexOfIdsLw));
                }
                if (_cursor.isNull(_cursorIndexOfListato)) {
                    _item.setListato(null);
                } else {
                    _item.setListato(_cursor.getInt(_cursorIndexOfListato));
                }
                if (_cursor.isNull(_cursorIndexOfLingua)) {
                    _item.setLingua(null);
                } else {
                    _item.setLingua(_cursor.getInt(_cursorIndexOfLingua));
                }
                if (_cursor.isNull(_cursorIndexOfLezione)) {
                    _item.setLezione(null);
                } else {
                    _item.setLezione(_cursor.getInt(_cursorIndexOfLezione));
                }
                if (_cursor.isNull(_cursorIndexOfNomeGruppo)) {
                    _item.setNomeGruppo(null);
                } else {
                    _item.setNomeGruppo(_cursor.getString(_cursorIndexOfNomeGruppo));
                }
                if (_cursor.isNull(_cursorIndexOfIdb)) {
                    _item.setIdb(null);
                } else {
                    _item.setIdb(_cursor.getInt(_cursorIndexOfIdb));
                }
                if (_cursor.isNull(_cursorIndexOfIdc)) {
                    _item.setIdc(null);
                } else {
                    _item.setIdc(_cursor.getInt(_cursorIndexOfIdc));
                }
                if (_cursor.isNull(_cursorIndexOfIdg)) {
                    _item.setIdg(null);
                } else {
                    _item.setIdg(_cursor.getInt(_cursorIndexOfIdg));
                }
                if (_cursor.isNull(_cursorIndexOfNumgruppo)) {
                    _item.setNumgruppo(null);
                } else {
                    _item.setNumgruppo(_cursor.getInt(_cursorIndexOfNumgruppo));
                }
                if (_cursor.isNull(_cursorIndexOfTotQuiz)) {
                    _item.setTotQuiz(null);
                } else {
                    _item.setTotQuiz(_cursor.getInt(_cursorIndexOfTotQuiz));
                }
                if (_cursor.isNull(_cursorIndexOfSaltate)) {
                    _item.setSaltate(null);
                } else {
                    _item.setSaltate(_cursor.getInt(_cursorIndexOfSaltate));
                }
                final Integer _tmpErrori;
                if (_cursor.isNull(_cursorIndexOfErrori)) {
                    _tmpErrori = null;
                } else {
                    _tmpErrori = _cursor.getInt(_cursorIndexOfErrori);
                }
                _item.setErrori(_tmpErrori);
                final Integer _tmpTotTime;
                if (_cursor.isNull(_cursorIndexOfTotTime)) {
                    _tmpTotTime = null;
                } else {
                    _tmpTotTime = _cursor.getInt(_cursorIndexOfTotTime);
                }
                _item.setTotTime(_tmpTotTime);
                final Integer _tmpAbilitata;
                if (_cursor.isNull(_cursorIndexOfAbilitata)) {
                    _tmpAbilitata = null;
                } else {
                    _tmpAbilitata = _cursor.getInt(_cursorIndexOfAbilitata);
                }
                _item.setAbilitata(_tmpAbilitata);
                final Integer _tmpIdoneo;
                if (_cursor.isNull(_cursorIndexOfIdoneo)) {
                    _tmpIdoneo = null;
                } else {
                    _tmpIdoneo = _cursor.getInt(_cursorIndexOfIdoneo);
                }
                _item.setIdoneo(_tmpIdoneo);
                final Integer _tmpTipo1;
                if (_cursor.isNull(_cursorIndexOfTipo1)) {
                    _tmpTipo1 = null;
                } else {
                    _tmpTipo1 = _cursor.getInt(_cursorIndexOfTipo1);
                }
                _item.setTipo1(_tmpTipo1);
                final Integer _tmpTipo2;
                if (_cursor.isNull(_cursorIndexOfTipo2)) {
                    _tmpTipo2 = null;
                } else {
                    _tmpTipo2 = _cursor.getInt(_cursorIndexOfTipo2);
                }
                _item.setTipo2(_tmpTipo2);
                final Integer _tmpMaxTime;
                if (_cursor.isNull(_cursorIndexOfMaxTime)) {
                    _tmpMaxTime = null;
                } else {
                    _tmpMaxTime = _cursor.getInt(_cursorIndexOfMaxTime);
                }
                _item.setMaxTime(_tmpMaxTime);
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                _item.setData(_tmpData);
                final String _tmpTitle64;
                if (_cursor.isNull(_cursorIndexOfTitle64)) {
                    _tmpTitle64 = null;
                } else {
                    _tmpTitle64 = _cursor.getString(_cursorIndexOfTitle64);
                }
                _item.setTitle64(_tmpTitle64);
                // Fatta is read without a null check.
                _item.setFatta(_cursor.getInt(_cursorIndexOfFatta));
                final Integer _tmpProva;
                if (_cursor.isNull(_cursorIndexOfProva)) {
                    _tmpProva = null;
                } else {
                    _tmpProva = _cursor.getInt(_cursorIndexOfProva);
                }
                _item.setProva(_tmpProva);
                final Integer _tmpCount;
                if (_cursor.isNull(_cursorIndexOfCount)) {
                    _tmpCount = null;
                } else {
                    _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                }
                _item.setCount(_tmpCount);
                final Integer _tmpIdMacroQuiz;
                if (_cursor.isNull(_cursorIndexOfIdMacroQuiz)) {
                    _tmpIdMacroQuiz = null;
                } else {
                    _tmpIdMacroQuiz = _cursor.getInt(_cursorIndexOfIdMacroQuiz);
                }
                _item.setIdMacroQuiz(_tmpIdMacroQuiz);
                final Integer _tmpIdCandidato;
                if (_cursor.isNull(_cursorIndexOfIdCandidato)) {
                    _tmpIdCandidato = null;
                } else {
                    _tmpIdCandidato = _cursor.getInt(_cursorIndexOfIdCandidato);
                }
                _item.setIdCandidato(_tmpIdCandidato);
                final Integer _tmpIdCodice;
                if (_cursor.isNull(_cursorIndexOfIdCodice)) {
                    _tmpIdCodice = null;
                } else {
                    _tmpIdCodice = _cursor.getInt(_cursorIndexOfIdCodice);
                }
                _item.setIdCodice(_tmpIdCodice);
                final Integer _tmpSalvata;
                if (_cursor.isNull(_cursorIndexOfSalvata)) {
                    _tmpSalvata = null;
                } else {
                    _tmpSalvata = _cursor.getInt(_cursorIndexOfSalvata);
                }
                _item.setSalvata(_tmpSalvata);
                // Order follows the cursor; no ORDER BY is given.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the rows of one candidate and code with Fatta = 1 and Salvata = 0. A row with
    // Salvata NULL is left out, since NULL = 0 is not true. Example: after setSchedaSalvata runs
    // on a returned row, its Salvata is 1 and the next call no longer returns it.
    @Override
    public List<Scheda> getSchedeToSaveRemote(final int idCandidato, final int idCodice) {
        final String _sql = "SELECT * FROM Scheda WHERE Fatta = 1 AND Salvata = 0 AND IdCandidato = ? AND IdCodice = ?";
        // Two argument slots: IdCandidato at position 1, IdCodice at position 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idCandidato);
        _argIndex = 2;
        _statement.bindLong(_argIndex, idCodice);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column positions looked up once by name; a missing column throws here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfIdsHw = CursorUtil.getColumnIndexOrThrow(_cursor, "IdHsw");
            final int _cursorIndexOfIdsLw = CursorUtil.getColumnIndexOrThrow(_cursor, "IdSlw");
            final int _cursorIndexOfListato = CursorUtil.getColumnIndexOrThrow(_cursor, "Listato");
            final int _cursorIndexOfLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "Lingua");
            final int _cursorIndexOfLezione = CursorUtil.getColumnIndexOrThrow(_cursor, "Lezione");
            final int _cursorIndexOfNomeGruppo = CursorUtil.getColumnIndexOrThrow(_cursor, "NomeGruppo");
            final int _cursorIndexOfIdb = CursorUtil.getColumnIndexOrThrow(_cursor, "Idb");
            final int _cursorIndexOfIdc = CursorUtil.getColumnIndexOrThrow(_cursor, "Idc");
            final int _cursorIndexOfIdg = CursorUtil.getColumnIndexOrThrow(_cursor, "Idg");
            final int _cursorIndexOfNumgruppo = CursorUtil.getColumnIndexOrThrow(_cursor, "Numgruppo");
            final int _cursorIndexOfTotQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "TotQuiz");
            final int _cursorIndexOfSaltate = CursorUtil.getColumnIndexOrThrow(_cursor, "Saltate");
            final int _cursorIndexOfErrori = CursorUtil.getColumnIndexOrThrow(_cursor, "Errori");
            final int _cursorIndexOfTotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TotTime");
            final int _cursorIndexOfAbilitata = CursorUtil.getColumnIndexOrThrow(_cursor, "Abilitata");
            final int _cursorIndexOfIdoneo = CursorUtil.getColumnIndexOrThrow(_cursor, "Idoneo");
            final int _cursorIndexOfTipo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Tipo1");
            final int _cursorIndexOfTipo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Tipo2");
            final int _cursorIndexOfMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTime");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
            final int _cursorIndexOfTitle64 = CursorUtil.getColumnIndexOrThrow(_cursor, "Title64");
            final int _cursorIndexOfFatta = CursorUtil.getColumnIndexOrThrow(_cursor, "Fatta");
            final int _cursorIndexOfProva = CursorUtil.getColumnIndexOrThrow(_cursor, "Prova");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
            final int _cursorIndexOfIdMacroQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "IdMacroQuiz");
            final int _cursorIndexOfIdCandidato = CursorUtil.getColumnIndexOrThrow(_cursor, "IdCandidato");
            final int _cursorIndexOfIdCodice = CursorUtil.getColumnIndexOrThrow(_cursor, "IdCodice");
            final int _cursorIndexOfSalvata = CursorUtil.getColumnIndexOrThrow(_cursor, "Salvata");
            // Pre-sized result; an empty list when nothing is pending.
            final List<Scheda> _result = new ArrayList<Scheda>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Scheda _item;
                _item = new Scheda();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfIdsHw)) {
                    _item.setIdsHw(null);
                } else {
                    _item.setIdsHw(_cursor.getInt(_cursorIndexOfIdsHw));
                }
                if (_cursor.isNull(_cursorIndexOfIdsLw)) {
                    _item.setIdsLw(null);
                } else {
                    _item.setIdsLw(_cursor.getInt(_cursorIndexOfIdsLw));
                }
                if (_cursor.isNull(_cursorIndexOfListato)) {
                    _item.setListato(null);
                } else {
                    _item.setListato(_cursor.getInt(_cursorIndexOfListato));
                }
                if (_cursor.isNull(_cursorIndexOfLingua)) {
                    _item.setLingua(null);
                } else {
                    _item.setLingua(_cursor.getInt(_cursorIndexOfLingua));
                }
                if (_cursor.isNull(_cursorIndexOfLezione)) {
                    _item.setLezione(null);
                } else {
                    _item.setLezione(_cursor.getInt(_cursorIndexOfLezione));
                }
                if (_cursor.isNull(_cursorIndexOfNomeGruppo)) {
                    _item.setNomeGruppo(null);
                } else {
                    _item.setNomeGruppo(_cursor.getString(_cursorIndexOfNomeGruppo));
                }
                if (_cursor.isNull(_cursorIndexOfIdb)) {
                    _item.setIdb(null);
                } else {
                    _item.setIdb(_cursor.getInt(_cursorIndexOfIdb));
                }
                if (_cursor.isNull(_cursorIndexOfIdc)) {
                    _item.setIdc(null);
                } else {
                    _item.setIdc(_cursor.getInt(_cursorIndexOfIdc));
                }
                if (_cursor.isNull(_cursorIndexOfIdg)) {
                    _item.setIdg(null);
                } else {
                    _item.setIdg(_cursor.getInt(_cursorIndexOfIdg));
                }
                if (_cursor.isNull(_cursorIndexOfNumgruppo)) {
                    _item.setNumgruppo(null);
                } else {
                    _item.setNumgruppo(_cursor.getInt(_cursorIndexOfNumgruppo));
                }
                if (_cursor.isNull(_cursorIndexOfTotQuiz)) {
                    _item.setTotQuiz(null);
                } else {
                    _item.setTotQuiz(_cursor.getInt(_cursorIndexOfTotQuiz));
                }
                if (_cursor.isNull(_cursorIndexOfSaltate)) {
                    _item.setSaltate(null);
                } else {
                    _item.setSaltate(_cursor.getInt(_cursorIndexOfSaltate));
                }
                final Integer _tmpErrori;
                if (_cursor.isNull(_cursorIndexOfErrori)) {
                    _tmpErrori = null;
                } else {
                    _tmpErrori = _cursor.getInt(_cursorIndexOfErrori);
                }
                _item.setErrori(_tmpErrori);
                final Integer _tmpTotTime;
                if (_cursor.isNull(_cursorIndexOfTotTime)) {
                    _tmpTotTime = null;
                } else {
                    _tmpTotTime = _cursor.getInt(_cursorIndexOfTotTime);
                }
                _item.setTotTime(_tmpTotTime);
                final Integer _tmpAbilitata;
                if (_cursor.isNull(_cursorIndexOfAbilitata)) {
                    _tmpAbilitata = null;
                } else {
                    _tmpAbilitata = _cursor.getInt(_cursorIndexOfAbilitata);
                }
                _item.setAbilitata(_tmpAbilitata);
                final Integer _tmpIdoneo;
                if (_cursor.isNull(_cursorIndexOfIdoneo)) {
                    _tmpIdoneo = null;
                } else {
                    _tmpIdoneo = _cursor.getInt(_cursorIndexOfIdoneo);
                }
                _item.setIdoneo(_tmpIdoneo);
                final Integer _tmpTipo1;
                if (_cursor.isNull(_cursorIndexOfTipo1)) {
                    _tmpTipo1 = null;
                } else {
                    _tmpTipo1 = _cursor.getInt(_cursorIndexOfTipo1);
                }
                _item.setTipo1(_tmpTipo1);
                final Integer _tmpTipo2;
                if (_cursor.isNull(_cursorIndexOfTipo2)) {
                    _tmpTipo2 = null;
                } else {
                    _tmpTipo2 = _cursor.getInt(_cursorIndexOfTipo2);
                }
                _item.setTipo2(_tmpTipo2);
                final Integer _tmpMaxTime;
                if (_cursor.isNull(_cursorIndexOfMaxTime)) {
                    _tmpMaxTime = null;
                } else {
                    _tmpMaxTime = _cursor.getInt(_cursorIndexOfMaxTime);
                }
                _item.setMaxTime(_tmpMaxTime);
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                _item.setData(_tmpData);
                final String _tmpTitle64;
                if (_cursor.isNull(_cursorIndexOfTitle64)) {
                    _tmpTitle64 = null;
                } else {
                    _tmpTitle64 = _cursor.getString(_cursorIndexOfTitle64);
                }
                _item.setTitle64(_tmpTitle64);
                // Fatta is copied directly; every row here has Fatta 1 because of the WHERE
                // clause.
                _item.setFatta(_cursor.getInt(_cursorIndexOfFatta));
                final Integer _tmpProva;
                if (_cursor.isNull(_cursorIndexOfProva)) {
                    _tmpProva = null;
                } else {
                    _tmpProva = _cursor.getInt(_cursorIndexOfProva);
                }
                _item.setProva(_tmpProva);
                final Integer _tmpCount;
                if (_cursor.isNull(_cursorIndexOfCount)) {
                    _tmpCount = null;
                } else {
                    _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                }
                _item.setCount(_tmpCount);
                final Integer _tmpIdMacroQuiz;
                if (_cursor.isNull(_cursorIndexOfIdMacroQuiz)) {
                    _tmpIdMacroQuiz = null;
                } else {
                    _tmpIdMacroQuiz = _cursor.getInt(_cursorIndexOfIdMacroQuiz);
                }
                _item.setIdMacroQuiz(_tmpIdMacroQuiz);
                final Integer _tmpIdCandidato;
                if (_cursor.isNull(_cursorIndexOfIdCandidato)) {
                    _tmpIdCandidato = null;
                } else {
                    _tmpIdCandidato = _cursor.getInt(_cursorIndexOfIdCandidato);
                }
                _item.setIdCandidato(_tmpIdCandidato);
                final Integer _tmpIdCodice;
                if (_cursor.isNull(_cursorIndexOfIdCodice)) {
                    _tmpIdCodice = null;
                } else {
                    _tmpIdCodice = _cursor.getInt(_cursorIndexOfIdCodice);
                }
                _item.setIdCodice(_tmpIdCodice);
                final Integer _tmpSalvata;
                if (_cursor.isNull(_cursorIndexOfSalvata)) {
                    _tmpSalvata = null;
                } else {
                    _tmpSalvata = _cursor.getInt(_cursorIndexOfSalvata);
                }
                _item.setSalvata(_tmpSalvata);
                // Rows are appended in cursor order, which the query leaves open.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reports whether the table has at least one row. EXISTS stops at the first row found, so the
    // cost does not grow with the size of the table the way counting would.
    @Override
    public boolean isSchedeExists() {
        final String _sql = "SELECT EXISTS(SELECT Id FROM Scheda)";
        // No arguments are bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                // EXISTS yields 1 or 0, so any nonzero value maps to true.
                _result = _tmp != 0;
            } else {
                // Reached only if the cursor has no row, which EXISTS does not produce; false
                // keeps the method from throwing.
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row with Fatta = 2, across all Listato, Idb, candidate and code values;
    // getCustomSheetListInterrotte is the subset with Idb -1 for a single Listato.
    @Override
    public List<Scheda> getSchedeInterrotte() {
        final String _sql = "SELECT * FROM Scheda WHERE Fatta = 2";
        // No arguments; the 2 is part of the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Name-to-position lookup for all columns, done before reading any row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
            final int _cursorIndexOfIdsHw = CursorUtil.getColumnIndexOrThrow(_cursor, "IdHsw");
            final int _cursorIndexOfIdsLw = CursorUtil.getColumnIndexOrThrow(_cursor, "IdSlw");
            final int _cursorIndexOfListato = CursorUtil.getColumnIndexOrThrow(_cursor, "Listato");
            final int _cursorIndexOfLingua = CursorUtil.getColumnIndexOrThrow(_cursor, "Lingua");
            final int _cursorIndexOfLezione = CursorUtil.getColumnIndexOrThrow(_cursor, "Lezione");
            final int _cursorIndexOfNomeGruppo = CursorUtil.getColumnIndexOrThrow(_cursor, "NomeGruppo");
            final int _cursorIndexOfIdb = CursorUtil.getColumnIndexOrThrow(_cursor, "Idb");
            final int _cursorIndexOfIdc = CursorUtil.getColumnIndexOrThrow(_cursor, "Idc");
            final int _cursorIndexOfIdg = CursorUtil.getColumnIndexOrThrow(_cursor, "Idg");
            final int _cursorIndexOfNumgruppo = CursorUtil.getColumnIndexOrThrow(_cursor, "Numgruppo");
            final int _cursorIndexOfTotQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "TotQuiz");
            final int _cursorIndexOfSaltate = CursorUtil.getColumnIndexOrThrow(_cursor, "Saltate");
            final int _cursorIndexOfErrori = CursorUtil.getColumnIndexOrThrow(_cursor, "Errori");
            final int _cursorIndexOfTotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TotTime");
            final int _cursorIndexOfAbilitata = CursorUtil.getColumnIndexOrThrow(_cursor, "Abilitata");
            final int _cursorIndexOfIdoneo = CursorUtil.getColumnIndexOrThrow(_cursor, "Idoneo");
            final int _cursorIndexOfTipo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Tipo1");
            final int _cursorIndexOfTipo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Tipo2");
            final int _cursorIndexOfMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "MaxTime");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
            final int _cursorIndexOfTitle64 = CursorUtil.getColumnIndexOrThrow(_cursor, "Title64");
            final int _cursorIndexOfFatta = CursorUtil.getColumnIndexOrThrow(_cursor, "Fatta");
            final int _cursorIndexOfProva = CursorUtil.getColumnIndexOrThrow(_cursor, "Prova");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
            final int _cursorIndexOfIdMacroQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "IdMacroQuiz");
            final int _cursorIndexOfIdCandidato = CursorUtil.getColumnIndexOrThrow(_cursor, "IdCandidato");
            final int _cursorIndexOfIdCodice = CursorUtil.getColumnIndexOrThrow(_cursor, "IdCodice");
            final int _cursorIndexOfSalvata = CursorUtil.getColumnIndexOrThrow(_cursor, "Salvata");
            // Pre-sized list; empty when no row has Fatta 2.
            final List<Scheda> _result = new ArrayList<Scheda>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Scheda _item;
                _item = new Scheda();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfIdsHw)) {
                    _item.setIdsHw(null);
                } else {
                    _item.setIdsHw(_cursor.getInt(_cursorIndexOfIdsHw));
                }
                if (_cursor.isNull(_cursorIndexOfIdsLw)) {
                    _item.setIdsLw(null);
                } else {
                    _item.setIdsLw(_cursor.getInt(_cursorIndexOfIdsLw));
                }
                if (_cursor.isNull(_cursorIndexOfListato)) {
                    _item.setListato(null);
                } else {
                    _item.setListato(_cursor.getInt(_cursorIndexOfListato));
                }
                if (_cursor.isNull(_cursorIndexOfLingua)) {
                    _item.setLingua(null);
                } else {
                    _item.setLingua(_cursor.getInt(_cursorIndexOfLingua));
                }
                if (_cursor.isNull(_cursorIndexOfLezione)) {
                    _item.setLezione(null);
                } else {
                    _item.setLezione(_cursor.getInt(_cursorIndexOfLezione));
                }
                if (_cursor.isNull(_cursorIndexOfNomeGruppo)) {
                    _item.setNomeGruppo(null);
                } else {
                    _item.setNomeGruppo(_cursor.getString(_cursorIndexOfNomeGruppo));
                }
                if (_cursor.isNull(_cursorIndexOfIdb)) {
                    _item.setIdb(null);
                } else {
                    _item.setIdb(_cursor.getInt(_cursorIndexOfIdb));
                }
                if (_cursor.isNull(_cursorIndexOfIdc)) {
                    _item.setIdc(null);
                } else {
                    _item.setIdc(_cursor.getInt(_cursorIndexOfIdc));
                }
                if (_cursor.isNull(_cursorIndexOfIdg)) {
                    _item.setIdg(null);
                } else {
                    _item.setIdg(_cursor.getInt(_cursorIndexOfIdg));
                }
                if (_cursor.isNull(_cursorIndexOfNumgruppo)) {
                    _item.setNumgruppo(null);
                } else {
                    _item.setNumgruppo(_cursor.getInt(_cursorIndexOfNumgruppo));
                }
                if (_cursor.isNull(_cursorIndexOfTotQuiz)) {
                    _item.setTotQuiz(null);
                } else {
                    _item.setTotQuiz(_cursor.getInt(_cursorIndexOfTotQuiz));
                }
                if (_cursor.isNull(_cursorIndexOfSaltate)) {
                    _item.setSaltate(null);
                } else {
                    _item.setSaltate(_cursor.getInt(_cursorIndexOfSaltate));
                }
                final Integer _tmpErrori;
                if (_cursor.isNull(_cursorIndexOfErrori)) {
                    _tmpErrori = null;
                } else {
                    _tmpErrori = _cursor.getInt(_cursorIndexOfErrori);
                }
                _item.setErrori(_tmpErrori);
                final Integer _tmpTotTime;
                if (_cursor.isNull(_cursorIndexOfTotTime)) {
                    _tmpTotTime = null;
                } else {
                    _tmpTotTime = _cursor.getInt(_cursorIndexOfTotTime);
                }
                _item.setTotTime(_tmpTotTime);
                final Integer _tmpAbilitata;
                if (_cursor.isNull(_cursorIndexOfAbilitata)) {
                    _tmpAbilitata = null;
                } else {
                    _tmpAbilitata = _cursor.getInt(_cursorIndexOfAbilitata);
                }
                _item.setAbilitata(_tmpAbilitata);
                final Integer _tmpIdoneo;
                if (_cursor.isNull(_cursorIndexOfIdoneo)) {
                    _tmpIdoneo = null;
                } else {
                    _tmpIdoneo = _cursor.getInt(_cursorIndexOfIdoneo);
                }
                _item.setIdoneo(_tmpIdoneo);
                final Integer _tmpTipo1;
                if (_cursor.isNull(_cursorIndexOfTipo1)) {
                    _tmpTipo1 = null;
                } else {
                    _tmpTipo1 = _cursor.getInt(_cursorIndexOfTipo1);
                }
                _item.setTipo1(_tmpTipo1);
                final Integer _tmpTipo2;
                if (_cursor.isNull(_cursorIndexOfTipo2)) {
                    _tmpTipo2 = null;
                } else {
                    _tmpTipo2 = _cursor.getInt(_cursorIndexOfTipo2);
                }
                _item.setTipo2(_tmpTipo2);
                final Integer _tmpMaxTime;
                if (_cursor.isNull(_cursorIndexOfMaxTime)) {
                    _tmpMaxTime = null;
                } else {
                    _tmpMaxTime = _cursor.getInt(_cursorIndexOfMaxTime);
                }
                _item.setMaxTime(_tmpMaxTime);
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                _item.setData(_tmpData);
                final String _tmpTitle64;
                if (_cursor.isNull(_cursorIndexOfTitle64)) {
                    _tmpTitle64 = null;
                } else {
                    _tmpTitle64 = _cursor.getString(_cursorIndexOfTitle64);
                }
                _item.setTitle64(_tmpTitle64);
                // Fatta is copied without a null check.
                _item.setFatta(_cursor.getInt(_cursorIndexOfFatta));
                final Integer _tmpProva;
                if (_cursor.isNull(_cursorIndexOfProva)) {
                    _tmpProva = null;
                } else {
                    _tmpProva = _cursor.getInt(_cursorIndexOfProva);
                }
                _item.setProva(_tmpProva);
                final Integer _tmpCount;
                if (_cursor.isNull(_cursorIndexOfCount)) {
                    _tmpCount = null;
                } else {
                    _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                }
                _item.setCount(_tmpCount);
                final Integer _tmpIdMacroQuiz;
                if (_cursor.isNull(_cursorIndexOfIdMacroQuiz)) {
                    _tmpIdMacroQuiz = null;
                } else {
                    _tmpIdMacroQuiz = _cursor.getInt(_cursorIndexOfIdMacroQuiz);
                }
                _item.setIdMacroQuiz(_tmpIdMacroQuiz);
                final Integer _tmpIdCandidato;
                if (_cursor.isNull(_cursorIndexOfIdCandidato)) {
                    _tmpIdCandidato = null;
                } else {
                    _tmpIdCandidato = _cursor.getInt(_cursorIndexOfIdCandidato);
                }
                _item.setIdCandidato(_tmpIdCandidato);
                final Integer _tmpIdCodice;
                if (_cursor.isNull(_cursorIndexOfIdCodice)) {
                    _tmpIdCodice = null;
                } else {
                    _tmpIdCodice = _cursor.getInt(_cursorIndexOfIdCodice);
                }
                _item.setIdCodice(_tmpIdCodice);
                final Integer _tmpSalvata;
                if (_cursor.isNull(_cursorIndexOfSalvata)) {
                    _tmpSalvata = null;
                } else {
                    _tmpSalvata = _cursor.getInt(_cursorIndexOfSalvata);
                }
                _item.setSalvata(_tmpSalvata);
                // Appended in cursor order; callers must sort if they need a fixed order.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because no column needs a type converter: every value is read and
    // written directly as an int, long or String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
