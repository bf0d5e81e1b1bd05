#!/bin/bash
# Prepara esta máquina para o RENVODOR (executar como root; pode ser executado de novo):
# instala o Firebird 3 e a calculadora dos pacotes do Debian, define a senha do SYSDBA como
# masterkey, liga o nome C:\Renvodor\SYSAVES.FDB a um arquivo desta máquina, inicia o servidor
# e cria o banco com as tabelas de src/main/resources/renvodor/banco/renvodor.sql.
set -e
cd "$(dirname "$0")"

ALIAS='C:\Renvodor\SYSAVES.FDB'
ARQUIVO=/var/lib/firebird/3.0/data/SYSAVES.FDB
PACOTES="firebird3.0-server firebird3.0-utils galculator"

faltando=""
for p in $PACOTES; do
    dpkg -s "$p" >/dev/null 2>&1 || faltando="$faltando $p"
done
if [ -n "$faltando" ]; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y $faltando
fi

grep -qF "$ALIAS" /etc/firebird/3.0/databases.conf || echo "$ALIAS = $ARQUIVO" >> /etc/firebird/3.0/databases.conf

servidor_responde() {
    (exec 3<>/dev/tcp/127.0.0.1/3050) 2>/dev/null
}

senha_recusada() {
    echo "quit;" | isql-fb -q -user sysdba -password masterkey localhost:/nao/existe.fdb 2>&1 | grep -q 28000
}

if ! servidor_responde || senha_recusada; then
    # A senha só é trocada com o servidor parado, abrindo o banco de segurança diretamente.
    pkill -x fbguard 2>/dev/null || true
    pkill -x firebird 2>/dev/null || true
    echo "create or alter user SYSDBA password 'masterkey'; commit;" \
        | runuser -u firebird -- isql-fb -user SYSDBA -q /var/lib/firebird/3.0/system/security3.fdb
    mkdir -p /run/firebird3.0
    chown firebird:firebird /run/firebird3.0
    runuser -u firebird -- /usr/sbin/fbguard -daemon -forever
    for i in $(seq 1 60); do
        servidor_responde && break
        sleep 0.5
    done
    servidor_responde
fi

if [ ! -f "$ARQUIVO" ]; then
    { echo "create database 'localhost:$ALIAS' user 'SYSDBA' password 'masterkey' default character set UTF8;"
      cat src/main/resources/renvodor/banco/renvodor.sql; } | isql-fb -q -bail
fi
# Bancos criados antes de a senha do usuário ser guardada como hash têm SENHA com 10 caracteres.
echo "alter table USUARIO alter column SENHA type varchar(100); commit;" \
    | isql-fb -q -bail -user SYSDBA -password masterkey "localhost:$ALIAS"
