#!/bin/bash
# eliminar.sh <carpeta> <archivo o patron>
cd "$1" || exit 1
rm -f $2
